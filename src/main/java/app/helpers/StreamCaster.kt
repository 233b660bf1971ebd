/*
 * Casts a stream model to a Cast session. It first builds movie metadata with a title and an
 * optional icon. VOD items get a playable URL from TypeFetcher while a loading dialog shows, and
 * are loaded through CastLoadRunnable on the main thread. Live and radio items build a URL with
 * credentials from stored settings and send an OkHttp request whose reply CastResultObserver
 * handles, using the metadata, the remote client and a main-thread handler.
 */
package app.helpers

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.parental.AppPreferences
import app.parental.AppPreferences2
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.images.WebImage
import com.player.devplayer.models.StreamDataModel
import listener.OnStringResultListener
import app.logging.ErrorLogger
import network.CastResultObserver
import network.TypeFetcher
import okhttp3.OkHttpClient
import okhttp3.Request
import playlist.CastLoadRunnable

object StreamCaster {

    fun startCast(context: Context, session: CastSession?, model: StreamDataModel) {
        // Without a session nothing is shown or fetched.
        val castSession = session ?: return

        val imageUrl = model.streamIcon

        // Build media metadata with title and cover art
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        // A null name becomes an empty title, and the icon is added only when its URL is
        // non-empty.
        metadata.putString(MediaMetadata.KEY_TITLE, model.name ?: "")
        if (!imageUrl.isNullOrEmpty()) {
            metadata.addImage(WebImage(Uri.parse(imageUrl), 0, 0))
        }

        // Any streamType other than live or radio, including null, takes the VOD path.
        if (model.streamType != "live" && model.streamType != "radio") {
            // VOD streams: resolve the playable URL before casting
            val url = StreamLauncher.buildStreamUrl(model)

            // Creating the handler here keeps the load on the main thread, whatever thread
            // delivers the fetch result.
            val handler = Handler(Looper.getMainLooper())

            // The dialog opened here is closed in onResult before either load.
            LoadingDialog.show(context)
            TypeFetcher.fetch(object : OnStringResultListener {
                override fun onResult(result: String) {
                    LoadingDialog.dismiss()
                    // A result that is empty or does not start with http falls back to the built
                    // URL. Both cases cast as buffered video/mp4.
                    if (result.isEmpty() || !result.startsWith("http")) {
                        // fallback: play original URL
                        val mediaInfo = MediaInfo.Builder(url)
                            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                            .setMetadata(metadata)
                            .setContentType("video/mp4")
                            .build()
                        val loadRunnable = CastLoadRunnable(mediaInfo, castSession, context)
                        handler.post(loadRunnable)
                    } else {
                        val mediaInfo = MediaInfo.Builder(result)
                            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                            .setMetadata(metadata)
                            .setContentType("video/mp4")
                            .build()
                        val loadRunnable = CastLoadRunnable(mediaInfo, castSession, context)
                        handler.post(loadRunnable)
                    }
                }
            }, url)

        } else {
            // Live / radio streams
            val remoteClient = castSession.remoteMediaClient

            val streamId = model.streamId

            // Format suffix for live casting, ".m3u8" unless set otherwise
            val prefs = AppPreferences.preferences
            // Missing preferences or a missing stored value both give .m3u8. Only a stored empty
            // string selects the shorter form.
            val format = prefs?.getString("cast_live_format", ".m3u8") ?: ".m3u8"

            // A missing url, username or password becomes an empty string. With username u,
            // password p, stream 42 and the default format, the stored url is followed by
            // live/u/p/42.m3u8, and with an empty format by u/p/42. No separator is added after
            // the stored url, so any slash there must come from the stored value.
            val finalUrl = if (format.isEmpty()) {
                // No format: /{streamId} without the live/ segment
                StreamLauncher.encodeUrl(
                    "${AppPreferences2.preferences?.getString("url", "") ?: ""}" +
                            "${AppPreferences2.preferences?.getString("username", "") ?: ""}/" +
                            "${AppPreferences2.preferences?.getString("password", "") ?: ""}/" +
                            "$streamId"
                )
            } else {
                // live/{username}/{password}/{streamId}{format}
                StreamLauncher.encodeUrl(
                    "${AppPreferences2.preferences?.getString(
                        "url",
                        ""
                    ) ?: ""}live/${AppPreferences2.preferences?.getString(
                        "username",
                        ""
                    ) ?: ""}/${AppPreferences2.preferences?.getString(
                        "password",
                        ""
                    ) ?: ""}/$streamId$format"
                )
            }

            ErrorLogger.debug("URL", "url->$finalUrl")

            // A new OkHttpClient is made for each live cast, and the call is enqueued, so
            // startCast returns before the reply arrives.
            OkHttpClient().newCall(
                Request.Builder()
                    .url(finalUrl)
                    .build()
            ).enqueue(
                CastResultObserver(
                    metadata,
                    Handler(Looper.getMainLooper()),
                    remoteClient,
                    context
                )
            )
        }
    }
}
