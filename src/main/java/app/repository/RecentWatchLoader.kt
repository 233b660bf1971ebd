package app.repository

class RecentWatchLoader(
    private val repository: AppRepositoryImp,
    private val type: String
) {

    /**
     * Returns the recent watches of this stream type, read from recentWatchDatabase.
     */
    suspend fun load(): java.util.ArrayList<StreamModel> {

        return repository.recentWatchDatabase.getRecentWatches(type)

    }
}
