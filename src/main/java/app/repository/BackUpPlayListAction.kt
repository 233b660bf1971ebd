/*
 * Loads playlist streams from the repository's stream database and turns them into a JSON array
 * with PlaylistExporter.
 */
package app.repository

import org.json.JSONArray
import playlist.PlaylistExporter

class BackUpPlayListAction(private val repository: BackUpRepository) {
    operator fun invoke():JSONArray?{
        val playlist = repository.streamDatabase.getStreams("all","playlist","all")
        return PlaylistExporter.toJsonArray("playlist", playlist)
    }
}
