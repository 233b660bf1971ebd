/*
 * Builds and shows a confirmation dialog asking whether to refresh data of the given type. The yes
 * button gets an ImportSourceClickListener carrying refreshType, the view model's
 * playlistDialogHelper and the dialog. The no button gets a StreamClickListener holding the
 * dialog, and the description text is chosen from refreshType. Any exception while building the
 * dialog is printed and swallowed.
 */
package app.coroutines2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.helpers.ButtonFocusListener
import playlist.ImportSourceClickListener
import app.recycler.StreamClickListener
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R

internal class RefreshDialogCoroutine(
    private val viewModel: StreamCatViewModel,
    private val context: Context?,
    private val refreshType: String,
) {
    suspend fun run() {
        val storedPlaylist = viewModel.playlistDialogHelper
        // A null context ends the call before any dialog is created.
        val ctx = context ?: return
        try {
            val dialog = Dialog(ctx)
            val popupWindow = dialog.window
            popupWindow?.attributes?.windowAnimations = R.style.DialogAnimationBottomToTop
            // requestWindowFeature has to be called before setContentView; otherwise Android
            // throws an exception.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.refresh_data_alert)
            val window = dialog.window
            // Touches outside the dialog do not close it; the back key still can, since
            // setCancelable is left untouched.
            dialog.setCanceledOnTouchOutside(false)
            if (window != null) {
                val refreshYesButton = dialog.findViewById<Button>(R.id.btn_yes)!!
                val appInfotextView = dialog.findViewById<TextView>(R.id.tvDescription)
                refreshYesButton.setOnClickListener(
                    ImportSourceClickListener(
                        null,
                        ctx,
                        refreshType,
                        storedPlaylist,
                        dialog
                    )
                )
                val refreshNoButton = dialog.findViewById<Button>(R.id.btn_no)!!
                refreshNoButton.setOnClickListener(StreamClickListener(1, null, dialog))
                appInfotextView?.let {
                    // Each base type and its _category variant share one message. For example,
                    // both "live" and "live_category" get the live prompt, and any other value
                    // gets the generic prompt.
                    it.text = when (refreshType) {
                        "movie" -> ctx.getString(R.string.do_you_want_refresh_movies)
                        "movie_category" -> ctx.getString(R.string.do_you_want_refresh_movies)
                        "live" -> ctx.getString(R.string.do_you_want_to_refresh_live)
                        "live_category" -> ctx.getString(R.string.do_you_want_to_refresh_live)
                        "series" -> ctx.getString(R.string.do_you_want_to_refresh_series)
                        "series_category" -> ctx.getString(R.string.do_you_want_to_refresh_series)
                        else -> ctx.getString(R.string.do_you_want_to_refresh)
                    }
                }
                refreshYesButton.onFocusChangeListener = ButtonFocusListener(refreshYesButton, ctx, false)
                refreshNoButton.onFocusChangeListener = ButtonFocusListener(refreshNoButton, ctx, false)
                // Color 0 is a fully transparent background, so only the layout's own drawing
                // shows around the content.
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
