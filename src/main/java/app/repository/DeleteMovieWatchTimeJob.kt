package app.repository

/**
 * Removes the recent-watch entry of this movie stream (deleteRecentWatch scopes it to the current
 * user).
 */
fun AppRepository.deleteMovieWatchTime(userId: String, streamId: String) =
    recentWatchDatabase.deleteRecentWatch(streamId, "movie")
