/*
 * Shows the files of the folder passed in the launching intent as a list or a grid, with search
 * filtering, sorting and a layout toggle kept in shared preferences. setupViews reads the folder's
 * type and id, then onResume calls loadFiles, which shows the progress view and asks AppViewModel
 * for that folder's files. The observer in observeViewModel stores the result, finds the last
 * played item and builds a new FileDetailAdapter through setLayoutManager. Toggle and sort clicks
 * write a preference and call loadFiles, so every change returns through that same observer.
 */
package com.player.ndplayer.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.player.devplayer.activities.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.player.ndplayer.models.FileModel
import com.player.ndplayer.models.FolderModel
import com.player.ndplayer.viewmodels.AppViewModel
import com.fenbetix.R
import com.fenbetix.databinding.ActivityDetailBinding
import dialogs.DeleteConfirmDialog
import app.extensions.hide
import app.extensions.show
import app.listeners.BindingActivity
import app.file.ui.FileDetailAdapter
import app.settings.PlayerPrefs.editor
import app.settings.PlayerPrefs.prefs

class DetailActivity : BindingActivity<ActivityDetailBinding>(ActivityDetailBinding::inflate), View.OnClickListener {

    val viewModel: AppViewModel by viewModels()
    var adapter: FileDetailAdapter? = null
    var fileList: ArrayList<FileModel>? = null
    /**
     * Replaced by the folder's type in setupViews; it picks which last-played preference key the
     * observer reads.
     */
    var fileType: String = "type_video"
    var folderId: String = ""
    var lastPlayedIndex: Int = 0

    override fun initListeners() {
        binding.includeAppBar.apply {
            ivListView.setOnClickListener(this@DetailActivity)
            ivGridView.setOnClickListener(this@DetailActivity)
            ivBack.setOnClickListener(this@DetailActivity)
            ivSearchCancel.setOnClickListener(this@DetailActivity)
            ivSearch.setOnClickListener(this@DetailActivity)
            ivSort.setOnClickListener(this@DetailActivity)
        }
    }

    override fun observeViewModel() {
        viewModel.files.observe(this) { files ->
            fileList = files
            val lastPlayedId = if (fileType == "type_audio") {
                prefs?.getString("lastplayaudioid", "") ?: ""
            } else {
                prefs?.getString("lastplayvideoid", "") ?: ""
            }
            // Reset before each scan so an index from an earlier load is not reused. With no match
            // it stays 0 and the list opens at the top. Ids are compared ignoring case, and if
            // several match, the last one wins because the loop keeps overwriting.
            lastPlayedIndex = 0
            fileList?.forEachIndexed { index, fileModel ->
                if (fileModel.id.equals(lastPlayedId, true)) lastPlayedIndex = index
            }
            // Shows the list only when items arrived; the else branch below sets the empty state
            // again for null or empty results.
            setEmptyState(!files.isNullOrEmpty())
            binding.includeProgressBar.innerLayout.hide()
            // The adapter and layout manager are rebuilt only when there are files, so an empty
            // result leaves the previous adapter attached but hidden.
            if (!fileList.isNullOrEmpty()) {
                setLayoutManager()
            } else {
                setEmptyState(false)
            }
        }
    }

    override fun setupViews() {
        intent.getParcelableExtra<FolderModel>("model")?.let {
            fileType = it.type
            binding.includeAppBar.titleText.text = it.folderName
            folderId = it.folderId
        }
        setupViewToggle()
        hideLayouts(binding.rlAds, null)
    }

    private fun setLayoutManager() {
        binding.recyclerView.apply {
            val isViewType = prefs?.getBoolean("videodetailviewtype", false) ?: false
            val layoutManager = when {
                !isViewType -> LinearLayoutManager(this@DetailActivity)
                else -> {
                    val displayMetrics = this@DetailActivity.resources.displayMetrics
                    // One column per 180dp of screen width, plus one
                    val spanCount = (displayMetrics.widthPixels / displayMetrics.density / 180).toInt() + 1
                    GridLayoutManager(this@DetailActivity, spanCount)
                }
            }
            this.layoutManager = layoutManager
            // Set on the new layout manager before the adapter is attached, so the first layout
            // opens at the last played file.
            layoutManager.scrollToPosition(lastPlayedIndex)
            // A fresh adapter is built on every load, so a filter applied to the previous adapter
            // is not carried over.
            this@DetailActivity.adapter = FileDetailAdapter(this@DetailActivity, fileList ?: arrayListOf(), fileType)
            this.adapter = this@DetailActivity.adapter
        }
    }

    /**
     * True shows the list and hides the no-data layout; false does the reverse and sets the gif.
     */
    fun setEmptyState(state: Boolean) {
        binding.recyclerView.show(state)
        binding.includeNoDataLayout.contentLayout.show(!state)
        if (!state)
            binding.includeNoDataLayout.gifImage.setImageResource(R.drawable.sorrygif)
    }

    fun setupViewToggle() {
        binding.includeAppBar.apply {
            appBarOptionView.show()
            val isVideoViewType = prefs?.getBoolean("videodetailviewtype", false) ?: false
            val listView = ivListView
            val gridView = ivGridView
            // The visible icon is the one that switches away from the current layout: list mode
            // shows the grid icon.
            if (!isVideoViewType) {
                gridView.show()
                listView.hide()
            } else {
                gridView.hide()
                listView.show()
            }
            // Filtering goes through whatever adapter is current and does nothing before the first
            // load creates one.
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    adapter?.filter?.filter(s.toString())
                }
            })
        }
    }

    override fun onClick(view: View) {
        binding.includeAppBar.apply {
            when (view.id) {
                R.id.ivBack -> onBackPressed()
                R.id.ivSearch -> {
                    appBarLayout.hide()
                    searchAppBar.show()
                }
                R.id.ivSearchCancel -> {
                    appBarLayout.show()
                    searchAppBar.hide()
                    adapter?.filter?.filter("")
                    // Clearing the text also triggers onTextChanged, which filters with an empty
                    // string again.
                    searchEditText.setText("")
                }
                R.id.ivGridView -> {
                    // True means grid; setLayoutManager reads the same key.
                    editor?.putBoolean("videodetailviewtype", true)
                    editor?.apply()
                    setupViewToggle()
                    loadFiles()
                }
                R.id.ivListView -> {
                    editor?.putBoolean("videodetailviewtype", false)
                    editor?.apply()
                    setupViewToggle()
                    loadFiles()
                }
                R.id.ivSort -> {
                    // The stored choice, 0 when unset, is passed to the dialog, and the value the
                    // callback receives is saved before reloading.
                    val choice: Int = prefs?.getInt("videodetailsort", 0) ?: 0
                    DeleteConfirmDialog.show(
                        this@DetailActivity,
                        choice
                    ) {
                        editor?.putInt("videodetailsort", it)
                        editor?.apply()
                        loadFiles()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list and the last played position are refreshed after
        // returning to this screen.
        loadFiles()
    }

    fun loadFiles() {
        // The observer hides this progress view once files arrive.
        binding.includeProgressBar.innerLayout.show()
        binding.includeNoDataLayout.contentLayout.hide()
        viewModel.loadFiles(fileType, folderId)
    }
}
