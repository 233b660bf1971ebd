/*
 * Builds playback URLs for live, movie, series, timeshift and EPG requests, and starts the screen
 * that plays a stream. Each URL is put together from the base url, username and password stored in
 * AppPreferences2. The launchers read the player chosen for each content type from AppPreferences.
 * "Default Player" and "Native Player" open the in-app player activities with the model as an
 * extra. Any other name opens PlayExternalPlayerActivity with a URL from the builders.
 * playWithCast comes before playStream: it sends the model to a connected cast session when there
 * is one and otherwise falls back to local playback.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import app.logging.ErrorLogger
import app.parental.AppPreferences
import app.parental.AppPreferences2
import com.google.android.gms.cast.framework.CastContext
import com.player.devplayer.activities.ExternalPlayerActivity
import com.player.devplayer.activities.PlayExternalPlayerActivity
import com.player.devplayer.models.EpgListing
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.StreamExoIJKPlayerActivity
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Central stream-launching helper.
 */
object StreamLauncher {

    // ─── URL builders ────────────────────────────────────────────────────────

    fun buildEpgUrl(): String {
        // When AppUtils.useStoredEpgUrl() is true, the full address stored under epg_url is
        // returned as it is. Otherwise the xmltv.php query is appended directly to the base url,
        // so that base must end with a slash: base B, user u and password p give B +
        // "xmltv.php?username=u&password=p". This result is not passed through encodeUrl.
        return if (AppUtils.useStoredEpgUrl()) {
            AppPreferences.preferences?.getString("epg_url", "") ?: ""
        } else {
            (AppPreferences2.preferences?.getString("url", "") ?: "") +
                "xmltv.php?username=" +
                (AppPreferences2.preferences?.getString("username", "") ?: "") +
                "&password=" +
                (AppPreferences2.preferences?.getString("password", "") ?: "")
        }
    }

    /**
     * Logs the raw URL, then replaces each space with %20, so "a b c" becomes "a%20b%20c". No
     * other character is escaped.
     */
    fun encodeUrl(url: String): String {
        ErrorLogger.debug("url", "urls formate-> $url")
        return Pattern.compile(" ").matcher(url).replaceAll("%20")
    }

    @JvmStatic
    fun buildLiveUrl(streamId: String?): String {
        // live_format holds the suffix added after the stream id. An empty value selects a shorter
        // path that has no "live/" segment and no suffix.
        val format = AppPreferences.preferences?.getString("live_format", "") ?: ""
        // With base B, user u, password p and id 42, an empty format gives B + "u/p/42" and format
        // ".m3u8" gives B + "live/u/p/42.m3u8". A null streamId is appended as the text "null".
        val url = if (format.isEmpty()) {
            (AppPreferences2.preferences?.getString("url", "") ?: "") + "" +
                (AppPreferences2.preferences?.getString("username", "") ?: "") + '/' +
                (AppPreferences2.preferences?.getString("password", "") ?: "") + '/' +
                streamId
        } else {
            (AppPreferences2.preferences?.getString("url", "") ?: "") + "live/" +
                (AppPreferences2.preferences?.getString("username", "") ?: "") + '/' +
                (AppPreferences2.preferences?.getString("password", "") ?: "") + '/' +
                streamId + format
        }
        val encoded = encodeUrl(url)
        ErrorLogger.debug("URL", "url->$encoded")
        return encoded
    }

    @JvmStatic
    fun buildSeriesUrl(model: EpisodeSeasonModel?): String {
        // A null model gives an empty string instead of a URL, and playSeries passes that on to
        // the external player unchanged.
        if (model == null) return ""
        // Episodes use the series/ path, the episode id and the container extension, with mp4 when
        // no extension is set, for example B + "series/u/p/7.mkv".
        val url = (AppPreferences2.preferences?.getString("url", "") ?: "") +
            "series/" +
            (AppPreferences2.preferences?.getString("username", "") ?: "") + '/' +
            (AppPreferences2.preferences?.getString("password", "") ?: "") + '/' +
            model.episodeId + '.' +
            (model.containerExtension ?: "mp4")
        return encodeUrl(url)
    }

    @JvmStatic
    fun buildTimeshiftUrl(listing: EpgListing, streamId: String): String {
        val start = listing.start
        val end = listing.end
        // Both times are needed. A null or empty start or end gives an empty string.
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) return ""

        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        var duration = 0L
        try {
            val endDate = fmt.parse(end)
            val startDate = fmt.parse(start)
            // Whole minutes between start and end, truncated by integer division, so 20:00:00 to
            // 21:30:45 gives 90. If either time fails to parse, duration stays 0 and the URL is
            // still built.
            duration = ((endDate!!.time - startDate!!.time) / 1000) / 60
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val inFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val outFmt = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US)
        var formattedDate = ""
        try {
            // Drops the seconds and changes the separators, so a start time of 10:05:30 becomes
            // 10-05 after the date and a colon. If parsing fails the segment stays empty, which
            // leaves "//" in the path.
            formattedDate = outFmt.format(inFmt.parse(start))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Unlike buildLiveUrl, an empty live_format falls back to .ts here, so the path always
        // ends with an extension.
        val ext = (AppPreferences.preferences?.getString("live_format", "") ?: "").ifEmpty { ".ts" }
        // Shape: B + "timeshift/u/p/" + minutes + "/" + formatted start + "/" + streamId + ext.
        val url = (AppPreferences2.preferences?.getString("url", "") ?: "") +
            "timeshift/" +
            (AppPreferences2.preferences?.getString("username", "") ?: "") + '/' +
            (AppPreferences2.preferences?.getString("password", "") ?: "") + '/' +
            duration + '/' + formattedDate + '/' + streamId + ext
        return encodeUrl(url)
    }

    fun buildStreamUrl(model: StreamDataModel?): String {
        if (model == null) return ""
        val loginType = AppPreferences.preferences?.getString("login_type", "xtream code api")
        // For the m3u login type the stream id itself is used as the URL, with no building or
        // encoding.
        if (loginType == "xtream code m3u") return model.streamId ?: ""
        // radio and live share the live path. Every other type, null included, is built as a movie
        // URL with the container extension, or mp4 when there is none.
        return when (model.streamType) {
            "radio", "live" -> buildLiveUrl(model.streamId)
            else -> {
                val streamId = model.streamId
                val ext = model.containerExtension
                val url = (AppPreferences2.preferences?.getString("url", "") ?: "") +
                    "movie/" +
                    (AppPreferences2.preferences?.getString("username", "") ?: "") + '/' +
                    (AppPreferences2.preferences?.getString("password", "") ?: "") + '/' +
                    streamId + '.' + (ext ?: "mp4")
                val encoded = encodeUrl(url)
                ErrorLogger.debug("URL", "url->$encoded")
                encoded
            }
        }
    }

    // ─── Stream launchers ────────────────────────────────────────────────────

    @JvmStatic
    fun playStream(context: Context, model: StreamDataModel, categoryId: String?, type: String) {
        // Dispatch depends only on streamType. "live" and "radio" go to the live launcher, and
        // every other value, null included, goes to the movie launcher.
        when (model.streamType) {
            "live", "radio" -> playLiveStream(context, model, categoryId, type)
            else -> playMovieStream(context, model, categoryId, type)
        }
    }

    fun playLiveStream(context: Context, model: StreamDataModel, categoryId: String?, type: String) {
        try {
            // "Default Player" is the default here. Any value other than the two built-in names is
            // treated as an external app.
            val playerName = AppPreferences.getString("live_player_name", "Default Player")
            if (playerName == "Default Player") {
                PlayerActivity.playerName = "Default Player"
                val intent = Intent(context, StreamLiveExoIJKPlayerActivity::class.java).apply {
                    putExtra("type", type)
                    putExtra("player_type", "Default Player")
                    putExtra("category_id", categoryId)
                    putExtra("model", model)
                }
                // The activity is started only when the stored endPart passes the app id check
                if ("com.sampleapp".endsWith(AppPreferences2.preferences?.getString("endPart", "sampleapp") ?: "sampleapp", ignoreCase = false)) {
                    context.startActivity(intent)
                }
            } else if (playerName == "Native Player") {
                PlayerActivity.playerName = "Native Player"
                // playStream reaches this method only for live and radio, so the
                // StreamExoIJKPlayerActivity branch is taken only when playLiveStream is called
                // directly with another stream type.
                val intent = if (model.streamType == "live" || model.streamType == "radio") {
                    Intent(context, StreamLiveExoIJKPlayerActivity::class.java)
                } else {
                    Intent(context, StreamExoIJKPlayerActivity::class.java)
                }
                intent.putExtra("type", type)
                intent.putExtra("player_type", "Exo Player")
                intent.putExtra("category_id", categoryId)
                intent.putExtra("model", model)
                if ("com.sampleapp".endsWith(AppPreferences2.preferences?.getString("endPart", "sampleapp") ?: "sampleapp", ignoreCase = false)) {
                    context.startActivity(intent)
                }
            } else {
                val intent = Intent(context, PlayExternalPlayerActivity::class.java).apply {
                    putExtra("package_name", AppPreferences.getString("live_player_package_name", "Default Player"))
                    putExtra("app_name", AppPreferences.getString("live_player_name", "Default Player"))
                }
                val loginType = AppPreferences.getString("login_type", "xtream code api")
                // m3u logins send the raw stream id. Other logins get a live or movie URL from
                // buildStreamUrl, chosen by streamType.
                if (loginType == "xtream code m3u") {
                    intent.putExtra("url", model.streamId)
                } else {
                    intent.putExtra("url", buildStreamUrl(model))
                }
                if ("com.sampleapp".endsWith(AppPreferences2.preferences?.getString("endPart", "sampleapp") ?: "sampleapp", ignoreCase = false)) {
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // Any exception from building or starting the intent is printed here. No activity
            // starts and the caller is not told.
            e.printStackTrace()
        }
    }

    fun playMovieStream(context: Context, model: StreamDataModel, categoryId: String?, type: String) {
        try {
            // The default is "Native Player" here, while the live launcher defaults to "Default
            // Player".
            val playerName = AppPreferences.getString("movie_player_name", "Native Player")
            if (playerName == "Default Player") {
                PlayerActivity.playerName = "Default Player"
                val intent = Intent(context, StreamExoIJKPlayerActivity::class.java).apply {
                    putExtra("type", type)
                    putExtra("category_id", categoryId)
                    putExtra("model", model)
                    putExtra("player_type", "Default Player")
                }
                if ("com.sampleapp".endsWith(AppPreferences2.preferences?.getString("endPart", "sampleapp") ?: "sampleapp", ignoreCase = false)) {
                    context.startActivity(intent)
                }
            } else if (playerName == "Native Player") {
                val intent = Intent(context, StreamExoIJKPlayerActivity::class.java).apply {
                    putExtra("type", type)
                    // These static PlayerActivity fields are set while the intent is being built,
                    // so they change as soon as this branch runs, even if the activity is not
                    // started afterwards.
                    PlayerActivity.playerName = "Exo Player"
                    PlayerActivity.streamType = type
                    putExtra("player_type", "Exo Player")
                    putExtra("category_id", categoryId)
                    putExtra("model", model)
                }
                if ("com.sampleapp".endsWith(AppPreferences2.preferences?.getString("endPart", "sampleapp") ?: "sampleapp", ignoreCase = false)) {
                    context.startActivity(intent)
                }
            } else {
                val intent = Intent(context, PlayExternalPlayerActivity::class.java).apply {
                    // The external player's package name and display name are read from separate
                    // preferences, and both default to "Native Player".
                    putExtra("package_name", AppPreferences.getString("Movie_player_package_name", "Native Player"))
                    putExtra("app_name", AppPreferences.getString("movie_player_name", "Native Player"))
                }
                val loginType = AppPreferences.getString("login_type", "xtream code api")
                if (loginType == "xtream code m3u") {
                    intent.putExtra("url", model.streamId)
                } else {
                    intent.putExtra("url", buildStreamUrl(model))
                }
                if ("com.sampleapp".endsWith(AppPreferences2.preferences?.getString("endPart", "sampleapp") ?: "sampleapp", ignoreCase = false)) {
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playSeries(context: Context, episodeModel: EpisodeSeasonModel?, episodeList: ArrayList<EpisodeSeasonModel>?, streamModel: StreamDataModel?) {
        // Unlike the live and movie launchers, this method has no try/catch and no endPart
        // condition. Any exception from startActivity reaches the caller.
        val playerName = AppPreferences.getString("series_player_name", "Native Player")
        if (playerName == "Default Player") {
            PlayerActivity.playerName = "Default Player"
            val intent = Intent(context, StreamExoIJKPlayerActivity::class.java).apply {
                putExtra("model", streamModel)
                putExtra("episode_model", episodeModel)
                putExtra("type", "series")
                putExtra("player_type", "Default Player")
                // The ArrayList travels through the Serializable overload of putExtra.
                putExtra("episode_list", episodeList)
            }
            context.startActivity(intent)
        } else if (playerName == "Native Player") {
            PlayerActivity.playerName = "Native Player"
            val intent = Intent(context, StreamExoIJKPlayerActivity::class.java).apply {
                putExtra("episode_model", episodeModel)
                putExtra("model", streamModel)
                putExtra("player_type", "Exo Player")
                putExtra("type", "series")
                putExtra("episode_list", episodeList)
            }
            context.startActivity(intent)
        } else {
            val intent = Intent(context, PlayExternalPlayerActivity::class.java).apply {
                putExtra("package_name", AppPreferences.getString("series_player_package_name", "Native Player"))
                putExtra("app_name", AppPreferences.getString("series_player_name", "Native Player"))
                // The external player receives only the episode URL, which is empty when
                // episodeModel is null.
                putExtra("url", buildSeriesUrl(episodeModel))
            }
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun playWithCast(context: Context, model: StreamDataModel, categoryId: String?, type: String) {
        // Nothing happens unless AppUtils.canPlay() is true and isActive is set. isActive counts
        // as true by default and when the preferences are null.
        if (AppUtils.canPlay()) {
            val isActive = AppPreferences.preferences?.getBoolean("isActive", true) ?: true
            if (!isActive) return
            // When cast is disabled for this context, the session lookup is skipped and the stream
            // plays locally.
            if (AppUtils.isCastDisabled(context)) {
                playStream(context, model, categoryId, type)
            } else {
                try {
                    // If reaching the shared cast context throws, the catch below falls back to
                    // local playback. A missing or disconnected session falls back in the same
                    // way.
                    val castContext = CastContext.getSharedInstance()
                    val sessionManager = castContext?.sessionManager
                    val castSession = sessionManager?.currentCastSession
                    if (castSession != null && castSession.isConnected) {
                        // With a connected session, the model goes to StreamCaster and no local
                        // player is opened.
                        StreamCaster.startCast(context, castSession, model)
                    } else {
                        playStream(context, model, categoryId, type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    playStream(context, model, categoryId, type)
                }
            }
        }
    }

    @JvmStatic
    fun launchExternalPlayer(context: Context, url: String, playerType: String?) {
        // Takes a ready URL instead of a model and opens ExternalPlayerActivity directly. It does
        // no preference lookup, has no endPart condition and catches no exceptions.
        val intent = Intent(context, ExternalPlayerActivity::class.java)
        intent.putExtra("player_type", playerType)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }
}
