package app.repository

import com.player.devplayer.models.StreamDataModel

// ─── GET RECENT WATCH ────────────────────────────────────────────────────────
suspend fun AppRepository.getRecentWatch(type: String): MutableList<StreamDataModel> =
    recentWatchDatabase.getRecentWatches(type)
