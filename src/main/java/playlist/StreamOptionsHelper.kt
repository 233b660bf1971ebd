/*
 * Builds the options popup for a stream and handles its clicks. showOptionsMenu sets item
 * visibility from the caller's list type, the favourite database, the cast session and the stream
 * type, and adds one item per external player. It then hands clicks to a private listener. That
 * listener launches players, casts, changes favourites or playlists, confirms deletion or opens a
 * recording dialog, and reports outcomes through the OnDialogActionListener. toggleFavourite only
 * deletes a stream from a list and reports its resulting membership. Companion helpers clear
 * category caches after favourite changes, add player items, and cast an episode after resolving
 * its url.
 */
package playlist

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.player.devplayer.activities.CatchUpActivity
import com.player.devplayer.activities.PlayExternalPlayerActivity
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.ExternalPlayerModelClass
import com.player.devplayer.models.StreamDataModel
import com.fenbetix.R
import app.helpers.ButtonFocusListener
import app.helpers.CacheManager
import app.helpers.DialogUtils
import app.helpers.DownloadClickListener
import app.helpers.LoadingDialog
import app.helpers.RecordingPermissionChecker
import app.helpers.StreamCaster
import app.helpers.StreamLauncher
import app.listeners.DashboardClickListener
import app.parental.AppPreferences
import app.parental.ExternalPlayerDatabase
import app.parental.RecentWatchDbHelper
import app.parental.StreamDatabase
import app.context.ContextHolder
import app.state.LiveCategoryCache
import app.state.SeriesCategoryCache
import app.state.VodCategoryCache
import dialogs.DeleteConfirmDialog
import network.TypeFetcher
import listener.OnDialogActionListener
import listener.OnStringResultListener
import listener.OnToggleListener

/**
 * The databases, dialog helper and toast helper are public because RecentWatchRemoveAction and the
 * menu click listener reach them through this helper.
 */
class StreamOptionsHelper(
    val externalPlayerDatabase: ExternalPlayerDatabase,
    val streamDatabase: StreamDatabase,
    val recentWatchDatabase: RecentWatchDbHelper,
    val contextHelper: ContextHolder,
    val optionHelper: PlaylistDialogHelper,
    val toastMaker: ToastHelper
) {
    /**
     * type names the list the menu was opened from; it decides which remove and delete items
     * appear and is handed on to the delete action. listener receives the outcome of the chosen
     * action.
     */
    fun showOptionsMenu(
        context: Context,
        anchorView: View,
        model: StreamDataModel,
        type: String,
        listener: OnDialogActionListener
    ) {
        // Starts empty so the click listener always gets a list. Series under a non-m3u login keep
        // it empty, and then no item id is treated as a player.
        var externalPlayers: ArrayList<ExternalPlayerModelClass> = arrayListOf()

        val popupMenu = PopupMenu(context, anchorView).apply {
            // Items this method does not touch keep the visibility given in the menu resource.
            inflate(R.menu.menu_option_vls_mx_dwnld_fav)
        }

        val menu = popupMenu.menu
        val addToPlaylistItem = menu.findItem(R.id.add_to_playlist)
        addToPlaylistItem.isVisible = true

        // ── Playlist/favourite visibility ────────────────────────────
        if (type == "playlist") {
            // In a playlist list the add item is swapped for the remove item.
            menu.findItem(R.id.add_to_playlist).isVisible    = false
            menu.findItem(R.id.remove_from_playlist).isVisible = true
        }
        // A favourites list always offers unfavourite without asking the database. Any other list
        // shows whichever of the two items matches the stream's current favourite state.
        if (type == "favourite") {
            menu.findItem(R.id.unfavorite).isVisible = true
            menu.findItem(R.id.favoirte).isVisible   = false
        } else if (streamDatabase.isFavourite(model)) {
            menu.findItem(R.id.unfavorite).isVisible = true
            menu.findItem(R.id.favoirte).isVisible   = false
        } else {
            menu.findItem(R.id.unfavorite).isVisible = false
            menu.findItem(R.id.favoirte).isVisible   = true
        }

        // ── Recent watch delete visibility ───────────────────────────
        if (type == "recent_watch_movie" || type == "recent_watch_series") {
            menu.findItem(R.id.delete).isVisible = true
        } else if ((model.categoryId ?: "") == "-4") {
            menu.findItem(R.id.delete).isVisible = true
        }

        // ── Cast session ─────────────────────────────────────────────
        var castSession: CastSession? = null
        // Any exception from the cast lookup is logged and swallowed, so the menu still opens. The
        // listener then gets whatever castSession held at the failure.
        try {
            if (model.streamType != "series") {
                val castContext = CastContext.getSharedInstance()
                castSession = castContext?.sessionManager?.currentCastSession
                // Shown only when the session exists and is connected. Series never reach
                // this, so their cast item keeps the menu default.
                menu.findItem(R.id.play_with_cast).isVisible = castSession?.isConnected == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("df", "" + e)
        }

        // ── Stream-type specific items ───────────────────────────────
        val streamType = model.streamType
        // For example, a series under the login type "xtream code m3u" gets the player items.
        // Under the default "xtream code api", also used when preferences are missing, it gets
        // none. Live streams always get players and recording, and any other type gets players
        // with recording hidden.
        when {
            streamType == "series" -> {
                val loginType = AppPreferences.preferences
                    ?.getString("login_type", "xtream code api")
                    ?: "xtream code api"
                if (loginType == "xtream code m3u") {
                    externalPlayers = externalPlayerDatabase.getPlayers()
                    addExternalPlayerItems(popupMenu, externalPlayers)
                }
            }

            streamType == "live" -> {
                externalPlayers = externalPlayerDatabase.getPlayers()
                addExternalPlayerItems(popupMenu, externalPlayers)
                // Catch-up shows only when tvArchive is exactly "1", because case is not ignored.
                menu.findItem(R.id.catchup).isVisible   = model.tvArchive.equals("1", false)
                menu.findItem(R.id.recording).isVisible = true
            }

            else -> {
                externalPlayers = externalPlayerDatabase.getPlayers()
                addExternalPlayerItems(popupMenu, externalPlayers)
                menu.findItem(R.id.recording).isVisible = false
            }
        }

        // The listener keeps this call's player list and cast session, so item ids added by
        // addExternalPlayerItems map back to the same players on click.
        popupMenu.setOnMenuItemClickListener(
            OptionsMenuClickListener(
                externalPlayers, context, model, popupMenu,
                this, listener, castSession, type
            )
        )
        popupMenu.show()
    }

    /**
     * Deletes the stream from the list named by type and reports the stream's resulting membership
     * to callback. It reports false after a successful delete and true when the delete fails. A
     * null model returns with no toast and no callback.
     */
    fun toggleFavourite(
        model: StreamDataModel?,
        type: String,
        callback: OnToggleListener?
    ) {
        if (model == null) return
        val streamType = model.streamType
        // Series rows are keyed by seriesId and every other stream type by streamId.
        val streamId = if (streamType == "series")
            model.seriesId
        else
            model.streamId
        val deleted = streamDatabase.deleteStream(streamId, streamType, type)
        if (deleted) {
            // The toast text is picked by type: "playlist" uses the playlist strings and any other
            // type uses the favourite strings.
            if (type == "playlist") toastMaker.showSuccess(R.string.remove_from_playlist)
            else toastMaker.showSuccess(R.string.remove_from_fav)
            callback?.onToggled(false)
        } else {
            if (type == "playlist") toastMaker.showError(R.string.error_add_playlist_data)
            else toastMaker.showError(R.string.error_on_remove_tofav)
            callback?.onToggled(true)
        }
    }

    /**
     * Holds everything captured when the menu was built, so each click acts on that model, list
     * type, player list and cast session.
     */
    private class OptionsMenuClickListener(
        private val externalPlayers: ArrayList<ExternalPlayerModelClass>?,
        private val context: Context,
        private val model: StreamDataModel,
        private val popupMenu: PopupMenu,
        private val helper: StreamOptionsHelper,
        private val listener: OnDialogActionListener,
        private val castSession: CastSession?,
        private val type: String
    ) : PopupMenu.OnMenuItemClickListener {

        /**
         * A click is checked first against the external player items and then against the fixed
         * item ids. It is reported as handled in every case.
         */
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // ── External player launch ───────────────────────────────
            try {
                // Player items have ids equal to their index, so the first index equal to the
                // clicked id picks the player. The launch also needs CacheManager.isActive() and
                // the "isActive" preference, which counts as true when the preferences or the key
                // are missing. Exceptions are printed, and the click still goes on to the when
                // below.
                externalPlayers?.let { players ->
                    for (i in players.indices) {
                        if (item.itemId == i) {
                            val intent = Intent(context, PlayExternalPlayerActivity::class.java)
                            intent.putExtra("url", StreamLauncher.buildStreamUrl(model))
                            intent.putExtra("app_name", players[i].getAppName())
                            intent.putExtra("package_name", players[i].getPackageName())
                            if (CacheManager.isActive() &&
                                (AppPreferences.preferences?.getBoolean("isActive", true) ?: true)) {
                                context.startActivity(intent)
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }

            // ── Static menu items ────────────────────────────────────
            when (item.itemId) {
                R.id.delete -> {
                    // On confirm, RecentWatchRemoveAction deletes the recent-watch entry for this
                    // list type and then calls listener.onCancel.
                    DeleteConfirmDialog.show(context, RecentWatchRemoveAction(type, helper, model, listener))
                }

                R.id.catchup -> {
                    context.startActivity(
                        Intent(context, CatchUpActivity::class.java)
                            .putExtra("stream_id", model.streamId)
                    )
                }

                R.id.play_with_mx -> {
                    // This uses the same gate as the external players. The popup is dismissed
                    // whether or not the player was launched.
                    if (CacheManager.isActive() &&
                        (AppPreferences.preferences?.getBoolean("isActive", true) ?: true)) {
                        StreamLauncher.launchExternalPlayer(
                            context, StreamLauncher.buildStreamUrl(model), "mx"
                        )
                    }
                    popupMenu.dismiss()
                }

                R.id.play_with_vlc -> {
                    // This branch matches the MX one except for the player name passed.
                    if (CacheManager.isActive() &&
                        (AppPreferences.preferences?.getBoolean("isActive", true) ?: true)) {
                        StreamLauncher.launchExternalPlayer(
                            context, StreamLauncher.buildStreamUrl(model), "vlc"
                        )
                    }
                    popupMenu.dismiss()
                }

                R.id.play_with_cast -> {
                    // Uses the session captured when the menu was built, not a fresh lookup.
                    StreamCaster.startCast(context, castSession, model)
                }

                R.id.favoirte -> {
                    // Adds the model as a one-element list under "favourite". The dismissed flag
                    // tells whether the stream is now a favourite: true after a successful add,
                    // false after a failed one.
                    val favItem = arrayListOf(model)
                    val result = helper.streamDatabase.addAllStreamData(
                        "favourite", favItem, false
                    )
                    if (result) {
                        listener.onDismissed(true)
                        helper.toastMaker.showSuccess(R.string.add_to_fav)
                    } else {
                        listener.onDismissed(false)
                        helper.toastMaker.showError(R.string.error_on_adding_fav)
                    }
                    // Runs whatever the result, so cached categories for this stream type are
                    // loaded again. A null or other type clears nothing.
                    clearCacheByType(helper, model.streamType)
                    popupMenu.dismiss()
                }

                R.id.unfavorite -> {
                    // FavouriteResultCallback passes the toggle result on as the dismissed flag. A
                    // successful removal therefore reports onDismissed(false) and a failed one
                    // onDismissed(true), matching the add branch. The "favourite" type is used
                    // whatever list the menu came from.
                    helper.toggleFavourite(model, "favourite", FavouriteResultCallback(listener))
                    clearCacheByType(helper, model.streamType)
                    popupMenu.dismiss()
                }

                R.id.add_to_playlist -> {
                    // Choosing the playlist is left to optionHelper, which also receives the
                    // listener.
                    helper.optionHelper.showPlaylistsDialog(context, model, listener)
                    popupMenu.dismiss()
                }

                R.id.remove_from_playlist -> {
                    // When PlaylistAddAction's onAction runs, it deletes the stream from the
                    // "playlist" list through toggleFavourite. RefreshAfterChangeCallback then
                    // calls listener.onRetry whether the delete worked or not.
                    DialogUtils.showConfirmationDialog(
                        context,
                        null,
                        null,
                        PlaylistAddAction(helper, model, RefreshAfterChangeCallback(listener))
                    )
                }

                R.id.recording -> {
                    // Without recording permission the click is consumed and nothing else happens.
                    if (!RecordingPermissionChecker.isGranted(context)) return true

                    // A missing status counts as empty, and only the value "processing" blocks a
                    // new recording.
                    val status = AppPreferences.preferences
                        ?.getString("recording_current_status", "") ?: ""

                    if (status == "processing") {
                        helper.toastMaker.showErrorMessage("Recording is already in progress")
                        return true
                    }

                    try {
                        // requestWindowFeature has to run before setContentView, because Android
                        // rejects feature requests once content has been added.
                        val dialog = Dialog(context).apply {
                            window?.attributes?.windowAnimations = R.style.DialogAnimationBottomToTop
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setContentView(R.layout.recording_confirmaton_dialog)
                        }
                        // The two buttons are required: if the layout lacks one, the !! throws and
                        // the catch below drops the dialog unshown. The text fields may be null
                        // and are passed to DownloadClickListener as found.
                        val btnPositive = dialog.findViewById<Button>(R.id.buttonPositive)!!
                        val btnNegative = dialog.findViewById<Button>(R.id.buttonNegative)!!
                        val etDuration  = dialog.findViewById<EditText>(R.id.et_duration)
                        val etFileName  = dialog.findViewById<EditText>(R.id.et_file_name)

                        btnPositive.text = context.getString(R.string.start)
                        // DownloadClickListener gets the file name and duration fields, the model
                        // and the dialog, so starting the recording happens there.
                        btnPositive.setOnClickListener(
                            DownloadClickListener(etFileName, etDuration, context, model, dialog)
                        )
                        btnNegative.setOnClickListener(DashboardClickListener(1, dialog))
                        btnPositive.onFocusChangeListener = ButtonFocusListener(btnPositive, context, false)
                        btnNegative.onFocusChangeListener = ButtonFocusListener(btnNegative, context, false)

                        // A transparent window background lets the layout's own background and
                        // shape show.
                        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                        dialog.show()
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
            // Consumed for every item, including player items and unmatched ids.
            return true
        }
    }

    companion object {
        @JvmStatic
        fun clearCacheByType(helper: StreamOptionsHelper, type: String?) {
            when (type) {
                "movie" -> VodCategoryCache.vodCategories = null
                "series" -> SeriesCategoryCache.seriesCategories = null
                "live" -> LiveCategoryCache.liveCategories = null
            }
        }

        @JvmStatic
        fun addExternalPlayerItems(popupMenu: PopupMenu, players: ArrayList<ExternalPlayerModelClass>) {
            if (players.isNotEmpty()) {
                for (i in players.indices) {
                    popupMenu.menu.add(0, i, i, players[i].getAppName())
                }
            }
        }

        @JvmStatic
        fun castToChromecast(
            context: Context,
            castSession: CastSession?,
            seasonModel: EpisodeSeasonModel?,
            url: String?
        ) {
            if (castSession == null) return

            val mediaMetadata = MediaMetadata(1)
            // Without an episode the title is empty.
            val title = seasonModel?.title ?: ""
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, title)

            // The episode image is preferred; the given url is used as the image only when the
            // episode has none.
            when {
                !seasonModel?.movieImage.isNullOrEmpty() ->
                    mediaMetadata.addImage(
                        com.google.android.gms.common.images.WebImage(Uri.parse(seasonModel?.movieImage))
                    )
                !url.isNullOrEmpty() ->
                    mediaMetadata.addImage(
                        com.google.android.gms.common.images.WebImage(Uri.parse(url))
                    )
            }

            // seasonUrl is both the address passed to TypeFetcher and the fallback play url.
            val seasonUrl = StreamLauncher.buildSeriesUrl(seasonModel)
            val handler = Handler(Looper.getMainLooper())

            // The loading dialog stays up until TypeFetcher calls back, and it is dismissed first
            // thing in onResult.
            LoadingDialog.show(context)
            TypeFetcher.fetch(object : OnStringResultListener {
                override fun onResult(type: String) {
                    LoadingDialog.dismiss()
                    // A result of "" plays seasonUrl, and any non-empty result is itself used as
                    // the play url.
                    val playUrl = if (type.isEmpty()) seasonUrl else type
                    val mediaInfo = MediaInfo.Builder(playUrl).apply {
                        setStreamType(1)
                        setContentType("video/mp4")
                        setMetadata(mediaMetadata)
                    }.build()
                    // Posting to the main looper runs the cast load on the main thread, whichever
                    // thread delivers the result.
                    handler.post(CastLoadRunnable(mediaInfo, castSession, context))
                }
            }, seasonUrl)
        }
    }
}
