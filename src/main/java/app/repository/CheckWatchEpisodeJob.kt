package app.repository

internal class CheckWatchEpisodeJob(
    private val repository: AppRepository,
    private val episodeId: Int?,
) {
    /**
     * A null episodeId is passed unchanged to hasSeriesEpisode.
     */
    suspend operator fun invoke(): Boolean {
        with(repository) {
            return recentWatchDatabase.hasSeriesEpisode(episodeId)
        }
    }
}
