/*
 * Shows a full-screen, transparent and undimmed dialog that lists live categories and the streams
 * of the chosen category, so the player can switch channel. A coroutine loads the categories into
 * the view model. Observers copy the view model's categories and streams into shared
 * PlayerActivity fields, and the adapters and the selection code read and write those fields. When
 * categories arrive, restoreSelection finds the current stream's category, builds the category
 * list, and then either reuses the shared streams or requests new ones. A stream pick from the
 * adapter can replace the shared player state and notify the host activity, and it always
 * dismisses the dialog.
 */
package app.fragment.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryAdapter
import app.coroutines2.LiveCategoryLoadCoroutine
import app.helpers.CacheManager
import app.listeners.AboutClickListener
import app.listeners.MultiActionClickListener
import app.listeners.SwitchClickListener
import app.stream.ui.StreamAdapter
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import listener.OnStreamsSelectedListener
import playlist.StreamOptionsHelper
import ui.binding.LiveCatBinding
import app.extensions.ViewUtils

/**
 * Selection state is kept in PlayerActivity's shared fields rather than in this fragment, so the
 * dialog shows and changes the player's own state.
 */
class LiveCategoryDialogFragment :
    HiltInjectFragment<LiveCatBinding>(LiveCatBinding::inflate) {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Scoped to this fragment, so its data lasts only as long as the fragment's view model store.
     */
    private val viewModel: StreamCatViewModel by viewModels()

    // Set by the fragment component when the dialog is attached (HiltInjectFragment).
    lateinit var popUpHelper: StreamOptionsHelper
    /**
     * Set only when the fragment is attached to StreamLiveExoIJKPlayerActivity; otherwise it stays
     * null and stream picks send no notification.
     */
    private var callback: LiveStreamListener? = null

    // Index of the category the previous/next arrows step through (see updateSelection).
    var selectedPosition: Int = DEFAULT_POSITION

    /**
     * Both adapters are rebuilt each time their list is set up; updateSelection uses this
     * reference to redraw the category rows.
     */
    private var categoryAdapter: CategoryAdapter? = null
    private var streamAdapter: StreamAdapter? = null

    /**
     * Lazy, so getString runs only on first use; loadCategories reads both texts on the main
     * thread before launching its coroutine.
     */
    private val favouriteTextLazy by lazy { getString(R.string.favorites) }
    private val unCategoryTextLazy by lazy { getString(R.string.uncategories) }

    /**
     * Implemented by the host activity, which is told after the shared stream list and current
     * stream have been replaced.
     */
    interface LiveStreamListener {
        fun onPlaylistChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast is tried only for this activity class; any other host leaves callback null.
            if (context is StreamLiveExoIJKPlayerActivity) {
                callback = context as LiveStreamListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement LogoutUser")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the shared current stream and category; any exception here is printed rather than
        // passed on.
        try {
            outState.putParcelable("model", PlayerActivity.currentStream)
            outState.putParcelable("category", PlayerActivity.currentCategory)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to fill both width and height each time the fragment starts.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before super.onCreateDialog, because the dialog is built with the
        // style that is set at that moment.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogAnimationLeftToRight)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.apply {
            // Off TV the window does not take key focus, so key input goes to the window behind
            // it; on TV it stays focusable, so D-pad keys reach the lists.
            if (!CacheManager.isTv(context)) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
            attributes?.windowAnimations = R.style.DialogAnimationLeftToRight
            // The transparent background, cleared dim flag and zero dim amount keep the player
            // fully visible around the lists.
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0f)
        }
        return dialog
    }

    override fun setupClickListeners() {
        binding.apply {
            ivPrev.setOnClickListener(
                MultiActionClickListener(1, this@LiveCategoryDialogFragment)
            )
            ivNext.setOnClickListener(
                LiveCategoryNextClickListener(this@LiveCategoryDialogFragment)
            )

            endLayout.setOnClickListener(
                AboutClickListener(1, this@LiveCategoryDialogFragment)
            )
            ivBack.apply {
                setOnClickListener(
                    SwitchClickListener(2, this@LiveCategoryDialogFragment)
                )
                // ivBack takes initial focus, so D-pad navigation starts from the back button.
                requestFocus()
            }
        }
    }

    /**
     * In both observers a null list becomes an empty list, so the later index loops and isEmpty
     * checks never see null.
     */
    override fun observeViewModel() {
        viewModel.categories.apply {
            observe(this@LiveCategoryDialogFragment) { categories ->
                categories?.let {
                    PlayerActivity.categories = it
                } ?: run {
                    PlayerActivity.categories = arrayListOf()
                }
                // Each categories update reruns restoreSelection, which rebuilds the category list
                // and may start a stream load.
                restoreSelection()
                binding.includeProgressBar.innerLayout.visibility = View.GONE
            }
        }

        viewModel.streams.apply {
            observe(this@LiveCategoryDialogFragment) { data ->
                data?.let {
                    PlayerActivity.streams = it
                } ?: run {
                    PlayerActivity.streams = arrayListOf()
                }

                binding.includeProgressBar.innerLayout.visibility = View.GONE
                // Each streams update rebuilds the stream list with a fresh adapter.
                setupStreamList()
            }
        }
    }

    override fun loadCategories() {
        binding.includeProgressBar.innerLayout.visibility = View.VISIBLE
        val unCategoryText = unCategoryTextLazy
        val favouriteText = favouriteTextLazy
        // A failure other than cancellation posts null categories; the observer then stores an
        // empty list and hides the progress bar.
        viewModel.viewModelScope.launch {
            try {
                LiveCategoryLoadCoroutine(
                    viewModel,
                    unCategoryText,
                    favouriteText
                ).run()
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling viewModelScope still stops the
                // coroutine.
                if (e is CancellationException) throw e
                e.printStackTrace()
                viewModel.setCategories(null)
            }
        }

    }

    /**
     * Makes the category at selectedPosition the current one (the previous/next arrows set the
     * position first) and loads its streams; a position outside the list changes nothing.
     */
    fun updateSelection() {
        val categories = PlayerActivity.categories
        // An empty list or an out-of-range index returns here, before any state changes.
        if (selectedPosition !in categories.indices) return
        // The previous category's flag is cleared first, so it does not stay marked once the new
        // one is chosen.
        PlayerActivity.currentCategory?.selected = false
        val category = categories[selectedPosition]
        category.selected = true
        PlayerActivity.currentCategory = category
        categoryAdapter?.selectedCategory = category
        // A full refresh redraws both the old highlighted row and the new one.
        categoryAdapter?.notifyDataSetChanged()
        binding.recyclerViewCat.scrollToPosition(selectedPosition)
        fetchStreams()
    }

    /**
     * Sends a load for the current category's id, which may be null; the result arrives through
     * the streams observer, which hides the progress bar.
     */
    private fun fetchStreams() {
        binding.includeProgressBar.innerLayout.visibility = View.VISIBLE
        val category = PlayerActivity.currentCategory
        viewModel.loadStreams(
            "live",
            category?.categoryId,
            "live",
            false
        )
    }


    /**
     * Matches categories to the current stream's category id. For example, if the second entry
     * matches, it becomes current, is flagged and scrolled to index 1. The loop dereferences
     * currentStream, so that must be non-null whenever categories exist. When the current category
     * id is "-3", the search is skipped and the list shows from the top. Exceptions are printed
     * and stop the rest of the setup.
     */
    private fun restoreSelection() {
        try {

            val category = PlayerActivity.currentCategory
            if (category == null || category.categoryId != "-3") {
                for (i in 0 until (PlayerActivity.categories.size)) {
                    val cat = PlayerActivity.categories[i]
                    if (cat.categoryId == (PlayerActivity.currentStream!!.categoryId ?: 0)) {
                        PlayerActivity.currentCategory = cat
                        cat.selected = true
                        binding.recyclerViewCat.scrollToPosition(i)
                        break
                    }
                }
            } else {
                binding.recyclerViewCat.scrollToPosition(0)
            }
            setupCategoryList()
            // Streams that are already shared are reused without a new request; an empty list
            // starts a load.
            if (PlayerActivity.streams.isEmpty()) {
                fetchStreams()
            } else {
                ViewUtils.hide(binding.includeProgressBar.innerLayout, true)
                setupStreamList()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupStreamList() {
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // The adapter receives the shared list and current stream directly, and
            // onPlaylistChanged is passed as true.
            streamAdapter = StreamAdapter(
                context = requireContext(),
                streams = PlayerActivity.streams,
                selectedStream = PlayerActivity.currentStream,
                category = PlayerActivity.currentCategory,
                onPlaylistChanged = true,
                popUpHelper = popUpHelper,
                listener = object : OnStreamsSelectedListener {
                    override fun onStart() {

                    }

                    override fun onStreamsSelected(
                        streaModel: StreamDataModel?,
                        currentStreamCategory: CategoryModel?,
                        streams: ArrayList<StreamDataModel>,
                        onPlaylistChanged: Boolean
                    ) {
                        // Shared player state is updated only when the adapter reports
                        // onPlaylistChanged as false. The dialog closes in either case.
                        if (!onPlaylistChanged) {
                            PlayerActivity.currentStream = streaModel
                            if (currentStreamCategory != null) PlayerActivity.currentCategory =
                                currentStreamCategory
                            PlayerActivity.streams = streams
                            // The isAdded check skips the host notification once the fragment has
                            // been detached.
                            if (isAdded) {
                                callback?.onPlaylistChanged()
                            }
                        }
                        // Dismissing happens after any state change, so the host sees the new
                        // stream before the dialog goes away.
                        dismiss()
                    }

                })
            adapter = streamAdapter

            // Scrolls to the first stream whose id matches the current stream.
            // PlayerActivity.currentStream must be non-null here.
            for (i in 0 until PlayerActivity.streams.size) {
                val streaModel = PlayerActivity.streams[i]
                // The loop dereferences currentStream only when the shared stream list is
                // non-empty.
                if (PlayerActivity.currentStream!!.streamId == streaModel.streamId) {
                    this@apply.scrollToPosition(i)
                    break
                }
            }
        }
    }

    private fun setupCategoryList() {
        binding.recyclerViewCat.apply {

            layoutManager =
                LinearLayoutManager(this@LiveCategoryDialogFragment.context, RecyclerView.VERTICAL, false)

            // The adapter gets the shared category list and the current category, so its highlight
            // follows the shared state.
            categoryAdapter = CategoryAdapter(
                categories = PlayerActivity.categories,
                context = requireContext(),
                type = "live",
                selectedCategory = PlayerActivity.currentCategory,
                listener = object : CategoryAdapter.OnCategoryClickListener {
                    override fun onCategoryClick(selected: CategoryModel) {
                        // A click makes the category current and loads its streams;
                        // selectedPosition and the selected flags are left as they were.
                        PlayerActivity.currentCategory = selected
                        fetchStreams()
                    }
                })

            adapter = categoryAdapter

            // Scrolls to the first category matching the current category id. A
            // null current category matches nothing.
            for (i in 0 until PlayerActivity.categories.size) {
                if (PlayerActivity.currentCategory?.categoryId == PlayerActivity.categories[i].categoryId) {
                    this@apply.scrollToPosition(i)
                    break
                }
            }
        }
    }
}
