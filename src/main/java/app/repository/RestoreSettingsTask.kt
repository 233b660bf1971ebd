/*
 * Copies settings from a backup JSON into AppPreferences, then hands player choices to
 * PlaylistExporter. Each key is written only when present, so absent keys keep their current
 * values. Each put is applied at once, so an exception stops the remaining keys while the ones
 * before it stay saved.
 */
package app.repository

import app.parental.AppPreferences
import org.json.JSONObject
import playlist.PlaylistExporter

class RestoreSettingsTask(
    private val repository: BackUpRepository,
    private val settingsJson: JSONObject?,
) {
    fun execute() {
        // A null JSON writes nothing.
        val json = settingsJson ?: return
        try {
            // If AppPreferences.editor is null, the safe calls skip the write without error.
            if (json.has("themes")) json.getInt("themes").let { AppPreferences.editor?.putInt("themes", it)?.apply() }
            // A fallback such as "en" is only used when getString yields null.
            if (json.has("language")) (json.getString("language") ?: "en").let { AppPreferences.editor?.putString("language", it)?.apply() }
            if (json.has("time_format")) (json.getString("time_format") ?: "hh:mm a").let { AppPreferences.editor?.putString("time_format", it)?.apply() }
            // The backup key stream_format is stored under the preference key live_format.
            if (json.has("stream_format")) (json.getString("stream_format") ?: "").let { AppPreferences.editor?.putString("live_format", it)?.apply() }
            if (json.has("epg_time_shift")) (json.getString("epg_time_shift") ?: "").let { AppPreferences.editor?.putString("epg_time_shift", it)?.apply() }
            // getBoolean throws JSONException for a value it cannot read as a boolean, which ends
            // the restore in the catch below.
            if (json.has("subTitleEnable")) json.getBoolean("subTitleEnable").let { AppPreferences.editor?.putBoolean("subTitleEnable", it)?.apply() }
            if (json.has("hideParentalLockedCat")) json.getBoolean("hideParentalLockedCat").let { AppPreferences.editor?.putBoolean("hideParentalLockedCat", it)?.apply() }
            if (json.has("autoBootEnable")) json.getBoolean("autoBootEnable").let { AppPreferences.editor?.putBoolean("autoBootEnable", it)?.apply() }
            if (json.has("auto_play_next_series")) json.getBoolean("auto_play_next_series").let { AppPreferences.editor?.putBoolean("auto_play_next_series", it)?.apply() }
            if (json.has("auto_play_next_movies")) json.getBoolean("auto_play_next_movies").let { AppPreferences.editor?.putBoolean("auto_play_next_movies", it)?.apply() }
            if (json.has("hideAllLiveCat")) json.getBoolean("hideAllLiveCat").let { AppPreferences.editor?.putBoolean("hideAllLiveCat", it)?.apply() }
            if (json.has("hideAllMovieCat")) json.getBoolean("hideAllMovieCat").let { AppPreferences.editor?.putBoolean("hideAllMovieCat", it)?.apply() }
            if (json.has("hideAllSeriesCat")) json.getBoolean("hideAllSeriesCat").let { AppPreferences.editor?.putBoolean("hideAllSeriesCat", it)?.apply() }
            if (json.has("hideLiveTv")) json.getBoolean("hideLiveTv").let { AppPreferences.editor?.putBoolean("hideLiveTv", it)?.apply() }

            // Player settings come last, so any failure above skips them; each call takes the
            // JSON, two key names and a category label.
            PlaylistExporter.savePlayerSettings(json, "catchup_player_package_name", "catchup_player_name", "tv_archive")
            PlaylistExporter.savePlayerSettings(json, "Movie_player_package_name", "movie_player_name", "movie")
            PlaylistExporter.savePlayerSettings(json, "series_player_package_name", "series_player_name", "series")
            PlaylistExporter.savePlayerSettings(json, "live_player_package_name", "live_player_name", "live")
        } catch (e: Exception) {
            // The exception is only printed, so execute returns normally.
            e.printStackTrace()
        }
    }
}
