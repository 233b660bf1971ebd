/*
 * Builds the two playlist dialogs: a list of existing playlist categories for the stream's type,
 * and a form for creating a new playlist. Both take the same stream model and optional completion
 * listener. Choosing "new" from the list dismisses it and opens the form with those same
 * arguments. The database and toast helper are public properties so AddToPlaylistCallback can
 * query, insert and report through them.
 */
package playlist

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PlaylistCategoryAdapter
import app.helpers.ButtonFocusListener
import app.parental.StreamDatabase
import com.player.devplayer.models.StreamDataModel
import com.fenbetix.R
import kotlin.jvm.internal.Ref
import listener.OnDialogActionListener

/**
 * Helper class to manage Playlist dialogs (Creating and Viewing)
 */
class PlaylistDialogHelper(
    val streamDataBase: StreamDatabase,
    val toastMaker: ToastHelper
) {

    /**
     * Builds a fresh dialog on each call. The spinner starts at the model's streamType, later
     * picks are written into selectedType, and the create button's listener gets that reference
     * along with the name field, this helper, the dialog, the model and onDone.
     */
    fun showCreatePlaylistDialog(
        context: Context,
        model: StreamDataModel,
        onDone: OnDialogActionListener?
    ) {
        // A Ref box rather than a local var lets the spinner listener and the create listener
        // share one current value.
        val selectedType = Ref.ObjectRef<String?>()
        selectedType.element = model.streamType
        Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.create_new_playlist_alertbox)
            // All view wiring and show() run only when the dialog has a window; without one the
            // dialog is never shown.
            window?.let {
                // These lookups throw if the layout lacks these ids.
                val btnPlaylistCreate = findViewById<Button>(R.id.btn_create)!!
                val btnPlaylistCancel = findViewById<Button>(R.id.btn_cancel)!!
                val spinner = findViewById<Spinner>(R.id.spinner)!!

                // setup the category spinner
                val categoryList = ArrayList<String>()
                // Order matters: index 0 movies, 1 series, 2 live must match the selection below
                // and the mapping in CategorySpinnerListener.
                categoryList.add(context.getString(R.string.movies))
                categoryList.add(context.getString(R.string.series))
                categoryList.add(context.getString(R.string.live))
                val dataAdapter =
                    ArrayAdapter(context, android.R.layout.simple_spinner_item, categoryList)
                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                spinner.adapter = dataAdapter

                // set by default selectedCategory
                when (selectedType.element) {
                    "movie" -> {
                        // For an unmatched type the spinner stays at position 0, while
                        // selectedType keeps the model's type until a selection event arrives.
                        spinner.setSelection(0)
                    }

                    "series" -> {
                        spinner.setSelection(1)
                    }

                    "live" -> {
                        spinner.setSelection(2)
                    }
                }

                // update category if spinner item is selected.
                spinner.onItemSelectedListener = CategorySpinnerListener(selectedType)

                // Cancel only dismisses; onDone is not called.
                btnPlaylistCancel.setOnClickListener { dismiss() }
                val playlistName = findViewById<EditText>(R.id.et_create_playlist)
                // The listener receives both this helper and the Dialog itself (plain this inside
                // apply), so it can use the database and close the form.
                btnPlaylistCreate.setOnClickListener(
                    CreatePlaylistListener(
                        playlistName,
                        context,
                        this@PlaylistDialogHelper,
                        this,
                        model,
                        selectedType,
                        onDone
                    )
                )

                btnPlaylistCreate.onFocusChangeListener =
                    ButtonFocusListener(btnPlaylistCreate, context, false)
                btnPlaylistCancel.onFocusChangeListener =
                    ButtonFocusListener(btnPlaylistCancel, context, false)

                // The transparent background is set just before show(), after all listeners are
                // attached.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
        }
    }

    /**
     * Lists the playlist categories saved for the model's streamType; tapping one adds the stream
     * through AddToPlaylistCallback, and either "new" control switches to the create form.
     */
    fun showPlaylistsDialog(
        context: Context,
        model: StreamDataModel,
        onDone: OnDialogActionListener?
    ) {
        val dialog = Dialog(context)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.fragment_playlist_dialog)
            val window = window
            if (window != null) {
                // Window styling is skipped when there is no window, but the dialog is still shown
                // below.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = window.attributes
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimationBottomToTop
                }
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Views are looked up as nullable, so a missing view just leaves its wiring out
            // instead of throwing.
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.playlistRecyclerView)
            val tvNewPlaylist = dialog.findViewById<TextView>(R.id.tvNewPlaylist)
            val ivCreatePlaylist = dialog.findViewById<ImageView>(R.id.ivCreatePlaylist)

            recyclerView?.layoutManager = LinearLayoutManager(context)
            // Both the text and the icon do the same thing: close this list and open the create
            // form with the same model and onDone.
            tvNewPlaylist?.setOnClickListener {
                dialog.dismiss() // dismiss current dialog.
                // open Create new Playlist Dialog.
                showCreatePlaylistDialog(context, model, onDone)
            }

            ivCreatePlaylist?.setOnClickListener {
                dialog.dismiss() // dismiss current dialog.
                // open Create new Playlist Dialog.
                showCreatePlaylistDialog(context, model, onDone)
            }

            val id = model.streamType
            // Categories are filtered by the model's stream type, so a movie only sees movie
            // playlists.
            val categories = streamDataBase.getCategories("playlist_category", id, true)

            // The callback gets this dialog so it can dismiss it after a category is chosen.
            val callback = AddToPlaylistCallback(model, this@PlaylistDialogHelper, dialog, onDone)
            val adapter = PlaylistCategoryAdapter(context, categories, callback)
            recyclerView?.adapter = adapter
            show()
        }
    }
}
