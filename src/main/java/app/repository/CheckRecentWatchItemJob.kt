package app.repository

private class CheckRecentWatchItemJob(
    private val repository: AppRepository,
    private val streamId: String,
    private val currentProfileId: String,
) {
    /**
     * Delegates to hasRecentMovieWatch, scoped to the given profile id.
     */
    suspend operator fun invoke(): Boolean {
        with(repository) {
            return recentWatchDatabase.hasRecentMovieWatch(streamId, currentProfileId)
        }
    }
}
