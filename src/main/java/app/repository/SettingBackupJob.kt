/*
 * Gathers the current app preferences into a JSONObject for backup. Each value is read through
 * AppPreferences with a default that applies when the preference is unset, and nothing is written
 * back.
 */
package app.repository

import app.parental.AppPreferences
import org.json.JSONObject

class SettingBackupJob(
    private val repository: BackUpRepository,
    ) {
    suspend operator fun invoke(): JSONObject {
        // Output keys mirror the preference names, with one exception: stream_format holds the
        // live_format preference.
        val editor = JSONObject()

        //theme
        editor.put("themes", AppPreferences.getInt("themes", 4))
        //language
        editor.put("language", AppPreferences.getString("language", "en"))

        //time format
        editor.put("time_format", AppPreferences.getString("time_format", "hh:mm a"))

        //stream selection format
        editor.put("stream_format", AppPreferences.getString("live_format", ""))

        //player types
        editor.put(
            "catchup_player_package_name",
            AppPreferences.getString("catchup_player_package_name", "Native Player")
        )
        editor.put(
            "catchup_player_name",
            AppPreferences.getString("catchup_player_name", "Native Player")
        )

        editor.put(
            "series_player_package_name",
            AppPreferences.getString("series_player_package_name", "Native Player")
        )
        editor.put(
            "series_player_name",
            AppPreferences.getString("series_player_name", "Native Player")
        )

        // The live player defaults to "Default Player", while the catchup, series and movie
        // players default to "Native Player".
        editor.put(
            "live_player_package_name",
            AppPreferences.getString("live_player_package_name", "Default Player")
        )
        editor.put(
            "live_player_name",
            AppPreferences.getString("live_player_name", "Default Player")
        )

        // This key starts with a capital M in both the preference read and the output, and JSON
        // keys are case-sensitive, so anything reading this backup must use the same spelling.
        editor.put(
            "Movie_player_package_name",
            AppPreferences.getString("Movie_player_package_name", "Native Player")
        )
        editor.put(
            "movie_player_name",
            AppPreferences.getString("movie_player_name", "Native Player")
        )

        editor.put("epg_time_shift", AppPreferences.getString("epg_time_shift", "0"))

        editor.put("subTitleEnable", AppPreferences.getBoolean("subTitleEnable", true))

        editor.put(
            "hideParentalLockedCat",
            AppPreferences.getBoolean("hideParentalLockedCat", true)
        )

        editor.put("autoBootEnable", AppPreferences.getBoolean("autoBootEnable", true))
        editor.put(
            "auto_play_next_series",
            AppPreferences.getBoolean("auto_play_next_series", true)
        )
        // Auto-play of the next movie defaults to false, unlike next-series auto-play.
        editor.put(
            "auto_play_next_movies",
            AppPreferences.getBoolean("auto_play_next_movies", false)
        )

        editor.put("hideAllLiveCat", AppPreferences.getBoolean("hideAllLiveCat", true))
        editor.put("hideAllMovieCat", AppPreferences.getBoolean("hideAllMovieCat", true))
        editor.put("hideAllSeriesCat", AppPreferences.getBoolean("hideAllSeriesCat", true))
        // This is the one value taken from a dedicated AppPreferences method instead of a keyed
        // read with a default.
        editor.put("hideLiveTv", AppPreferences.isLiveTvHidden())

        return editor
    }
}
