/*
 * Loads the streams the stream database returns for the arguments "all", "favourite", "all" and
 * lets the playlist exporter turn them into a JSON array under the name "favourite", which may be
 * null.
 */
package app.repository

import org.json.JSONArray
import playlist.PlaylistExporter

class BackUpFavorites(
    private val repository: BackUpRepository
) {
     suspend operator fun invoke(): JSONArray? {
        val favoriteStreams = repository.streamDatabase.getStreams("all", "favourite", "all")
        return PlaylistExporter.toJsonArray("favourite", favoriteStreams)
    }
}
