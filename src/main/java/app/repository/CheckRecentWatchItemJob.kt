package app.repository

internal class CheckRecentWatchItemJob(
    private val repository: AppRepository,
    private val streamId: String,
    private val type: String?,
) {
    /**
     * Delegates to hasRecentWatch: "series" matches series_id, other types stream_id.
     */
    suspend operator fun invoke(): Boolean {
        with(repository) {
            return recentWatchDatabase.hasRecentWatch(streamId, type)
        }
    }
}
