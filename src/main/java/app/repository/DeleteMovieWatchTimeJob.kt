package app.repository

/**
 * Removes the recent-watch entry for this user and stream.
 */
fun AppRepository.deleteMovieWatchTime(userId: String, streamId: String) =
    recentWatchDatabase.deleteRecentWatch(userId, streamId)
