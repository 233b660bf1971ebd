package app.repository

private class CheckWatchEpisodeJob(
    private val repository: AppRepository,
    private val episodeId: Int?,
) {
    /**
     * A null episodeId is passed unchanged to hasSeriesEpisodeWatch.
     */
    suspend operator fun invoke(): Boolean {
        with(repository) {
            return recentWatchDatabase.hasSeriesEpisodeWatch(episodeId)
        }
    }
}
