/*
 * Shows the folders of one media type in a list or grid, with search filtering, sorting and
 * pull-to-refresh. The type is read in onCreate and saved in onSaveInstanceState. Each onStart
 * calls loadFolders, which asks the view model to fetch. The observer then stores the result in
 * folders, updates the loading, list and empty views, and rebuilds the adapter through
 * setupRecyclerView. View-mode and sort choices are stored in PlayerPrefs and also rebuild the
 * adapter from the stored folders.
 */
package app.folder

import app.file.ui.FolderAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.player.ndplayer.models.FolderModel
import com.player.ndplayer.viewmodels.AppViewModel
import com.fenbetix.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import databinding.FragmentFoldersBinding
import listeners.SortSelectionListener
import dialogs.DeleteConfirmDialog
import app.settings.PlayerPrefs
import app.extensions.ViewUtils

class FoldersFragment : HiltFolderFragment<FragmentFoldersBinding>(FragmentFoldersBinding::inflate) {

    private val viewModel: AppViewModel by viewModels()
    private var folderAdapter: FolderAdapter? = null
    /**
     * "type_video" selects the videos title. Any other value gets the audio title. The value is
     * also passed to fetchFolders and to each new adapter.
     */
    var folderType: String = "type_video"
    /**
     * Holds the last list delivered by the view model. It stays null until the first delivery, so
     * an earlier setupRecyclerView builds the adapter with an empty list.
     */
    var folders: ArrayList<FolderModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved state takes precedence over the arguments, even without a "type" entry
        folderType = if (savedInstanceState != null) {
            savedInstanceState.getString("type") ?: "type_video"
        } else {
            arguments?.getString("type") ?: "type_video"
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the same type after recreation.
        outState.putString("type", folderType)
    }

    override fun setupViews() {
        binding.searchAppBar.titleText.text =
            if (folderType == "type_video") requireContext().getString(R.string.videos) else getString(R.string.audio)

        // A refresh only refetches. The spinner is stopped, and the toast shown, when the next
        // list reaches the observer.
        binding.swipeRefreshLayout.setOnRefreshListener { loadFolders() }

        updateViewTypeButtons()
    }

    override fun setupListeners() {
        binding.searchAppBar.apply {
            listViewImage.setOnClickListener {
                // 0 means list mode and 1 means grid mode. setupRecyclerView treats any non-zero
                // value as grid.
                PlayerPrefs.editor?.putInt("folderviewtype", 0)
                PlayerPrefs.editor?.apply()
                updateViewTypeButtons()
                setupRecyclerView()
            }
            gridViewImage.setOnClickListener {
                PlayerPrefs.editor?.putInt("folderviewtype", 1)
                PlayerPrefs.editor?.apply()
                updateViewTypeButtons()
                setupRecyclerView()
            }

            searchCancelImage.setOnClickListener { searchEditText?.setText("") }
            backImage.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
            searchImage.setOnClickListener {
                // The search row is hidden until the search icon shows it.
                ViewUtils.setVisible(searchAppBar, true)
                searchEditText?.requestFocus()
            }
            sortImage?.setOnClickListener { showSortDialog() }

            searchEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Runs the filter on every edit. It does nothing while no adapter exists yet.
                    folderAdapter?.Filter()?.filter(s.toString())
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Loads in onStart rather than once, so folders are refetched each time the fragment
        // becomes visible again.
        loadFolders()
    }

    /**
     * Receives the sort choice, saves it under "foldersort" and rebuilds the adapter from the
     * current folders.
     */
    class SortListener(private val fragment: FoldersFragment) : SortSelectionListener {

        override fun onSortSelected(selectedOption: Int) {
            PlayerPrefs.editor?.putInt("foldersort", selectedOption)
            PlayerPrefs.editor?.apply()
            fragment.setupRecyclerView()
        }
    }

    /** Opens the sort choice for folders; the choice is saved by [SortListener]. */
    fun showSortDialog() {
        // The dialog is handed the stored option, which defaults to 0 when preferences are null or
        // unset.
        DeleteConfirmDialog.showSortDialog(context, PlayerPrefs.preferences?.getInt("foldersort", 0) ?: 0, SortListener(this))
    }

    fun loadFolders() {
        // Switches to the loading layout before fetching. The observer switches it back when data
        // arrives.
        ViewUtils.setVisible(binding.singleLayout.innerLayout, true)
        ViewUtils.hide(binding.emptyState.contentLayout, true)

        viewModel.fetchFolders(folderType)
    }

    @SuppressLint("RestrictedApi")
    fun setupRecyclerView() {

        // Skipped entirely when the fragment has no context.
        context?.let { context ->

            val viewTypeWise = PlayerPrefs.preferences?.getInt("folderviewtype", 0) ?: 0

            when (viewTypeWise) {

                0 -> {
                    binding.recyclerView?.layoutManager = LinearLayoutManager(context)
                }

                else -> {
                    val dm = context.resources.displayMetrics
                    // One column per 180dp of screen width, plus one
                    val columnCount = (dm.widthPixels / dm.density / 180).toInt()

                    binding.recyclerView?.layoutManager = GridLayoutManager(context, columnCount + 1)
                }
            }

            // A fresh adapter is made on every call. The cast throws ClassCastException if the
            // context is not that wrapper type.
            folderAdapter = FolderAdapter(
                context as ViewComponentManager.FragmentContextWrapper,
                folders ?: ArrayList<FolderModel>(),
                folderType
            )

            binding.recyclerView?.adapter = folderAdapter
        }
    }

    override fun observeViewModel() {

        // Bound to the view lifecycle, so updates stop with the view.
        viewModel.folderList.observe(viewLifecycleOwner) { list ->

            folders = list

            // The toast appears only for lists that arrive during a swipe refresh, not for the
            // onStart load.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
                Toast.makeText(context, getString(R.string.refreshed_video_sucessfully), Toast.LENGTH_SHORT).show()
            }

            ViewUtils.hide(binding.singleLayout.innerLayout, true)
            // A null or empty list gives false, and the recycler and empty-state calls both take
            // this flag.
            val hasFolders = !folders.isNullOrEmpty()
            ViewUtils.setVisible(binding.recyclerView, hasFolders)
            ViewUtils.hide(binding.emptyState.contentLayout, hasFolders)
            setupRecyclerView()
        }
    }

    /**
     * Shows the button for switching to the other mode: the grid button in list mode, and the list
     * button otherwise.
     */
    fun updateViewTypeButtons() {
        val b = binding.searchAppBar
        b.appBarOptionView?.let { ViewUtils.setVisible(it, true) }
        val type = PlayerPrefs.preferences?.getInt("folderviewtype", 0) ?: 0
        val gridImg = b.gridViewImage
        val listImg = b.listViewImage
        if (type == 0) {
            gridImg?.let { ViewUtils.setVisible(it, true) }
            listImg?.let { ViewUtils.hide(it, true) }
        } else {
            gridImg?.let { ViewUtils.hide(it, true) }
            listImg?.let { ViewUtils.setVisible(it, true) }
        }
    }

    companion object {
        /**
         * Equals the default used when "foldersort" is read.
         */
        const val defaultSortType = 0
    }
}
