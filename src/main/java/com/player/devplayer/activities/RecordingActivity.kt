/*
 * Lists recorded or downloaded files, chosen by the launching intent's action, in a list or grid
 * with a search bar that filters the current adapter. Once initViews has prepared the app bar and
 * search, files load only if RecordingPermissionChecker reports access, or later when
 * onRequestPermissionsResult is told access was granted. loadFiles starts LoadFilesTask on the
 * view model and watches filesLiveData through RecordingListObserver. showList and setLoading then
 * choose between the list and the empty view. The files and currentAdapter fields are shared
 * across these steps; search filtering does nothing until showList has created an adapter.
 */
package com.player.devplayer.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.player.devplayer.activities.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.file.ui.FileDetailAdapter
import app.callbacks.PermissionResultCallback
import app.extensions.ViewUtils
import app.helpers.RecordingPermissionChecker
import app.helpers.StorageUtils
import app.listeners.BackUpOrRecordingClickListener
import app.listeners.CatchUpRecordingClickListener
import app.listeners.RecordingActionClickListener
import app.listeners.RecordingActivityBase
import app.listeners.DialogClickListener
import app.listeners.RecordingClickListener
import app.listeners.RecordingListObserver
import app.listeners.VideoViewTypeListener
import app.settings.PlayerPrefs
import app.tasks.LoadFilesTask
import androidx.activity.result.contract.ActivityResultContracts
import com.player.ndplayer.models.FileModel
import com.player.ndplayer.viewmodels.AppViewModel
import com.fenbetix.R
import kotlinx.coroutines.launch
import ui.binding.RecyclerScreenBinding

class RecordingActivity : RecordingActivityBase<RecyclerScreenBinding>(
    RecordingInflater
)
{

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Null until loaded; showList treats null and an empty list alike and shows the empty state.
     */
    var files: ArrayList<FileModel>? = null
    val viewModel: AppViewModel by viewModels()
    /**
     * Replaced on every showList call; the search box and resetSearch filter whatever adapter is
     * stored here.
     */
    var currentAdapter: FileDetailAdapter? = null
    /**
     * Either the intent action or "Recording"; passed to LoadFilesTask and used to choose the
     * screen title.
     */
    var type = "Recording"

    /**
     * Registered when the field is initialised, as the activity is constructed; the launcher is
     * handed to the permission checker so it can request several permissions at once.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this))

    override fun initViews() {
        type = intent.action ?: "Recording"
        binding.apply {
            includeAppBar.apply {
                // Any action other than "Downloads" shows the recording title.
                titleText.text = getString(if (type == "Downloads") R.string.download else R.string.recording)
                backImage.setOnClickListener {
                    onBackPressed()
                }
            }
        }

        setupSearch()
        // The progress bar starts hidden and is shown only when loadFiles runs.
        ViewUtils.hide(binding.includeProgressBar.innerLayout, true)
        if (RecordingPermissionChecker.isPermissionGranted(this)) {
            loadFiles()
        }
    }

    override fun initListeners()
    {
        binding.includeAppBar.apply {

            listViewImage.setOnClickListener(
                BackUpOrRecordingClickListener(
                    this@RecordingActivity,
                    1
                )
            )

            gridViewImage.setOnClickListener(
                VideoViewTypeListener(
                    this@RecordingActivity
                )
            )
            // This replaces the back listener set in initViews, because a view keeps just one
            // click listener; whichever of initViews and initListeners runs last decides what back
            // does.
            backImage.setOnClickListener(
                DialogClickListener(
                    1,
                    this@RecordingActivity
                )
            )

            searchCancelImage.setOnClickListener(
                RecordingClickListener(
                    this@RecordingActivity
                )
            )

            searchBackImage.setOnClickListener(
                RecordingActionClickListener(
                    this@RecordingActivity
                )
            )

            // Opens the search bar in place of the title bar.
            searchImage.setOnClickListener {
                appBarLayout.visibility = View.GONE
                searchAppBar.visibility = View.VISIBLE
                searchEditText.requestFocus()
            }

            sortImage.setOnClickListener(
                CatchUpRecordingClickListener(
                    this@RecordingActivity,
                    1
                )
            )
        }
    }

    override fun initObservers() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Files load only when the checker reports that this result granted the needed permission.
        if (RecordingPermissionChecker.handlePermissionResult(requestCode, permissions, grantResults, this, permissionLauncher)) {
            loadFiles()
        }
    }

    fun setupSearch() {
        binding.includeAppBar.apply {
            appBarOptionView.visibility = View.VISIBLE
            // A missing preferences object reads as false, the same as the list layout.
            val isVideoDetailViewType= PlayerPrefs.preferences?.getBoolean("videodetailviewtype", false) ?: false
            val listViewImage= listViewImage
            val gridViewImage= gridViewImage
            // The button for the other layout is the one shown: in list mode the grid button is
            // visible, and in grid mode the list button is visible.
            if (!isVideoDetailViewType)
            {
                gridViewImage.visibility = View.VISIBLE
                listViewImage.visibility = View.GONE
            }
            else
            {
                gridViewImage.visibility = View.GONE
                listViewImage.visibility = View.VISIBLE
            }
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Filters on every keystroke; before showList creates an adapter the safe
                    // calls make this do nothing.
                    currentAdapter?.filter?.filter(s.toString())
                }
                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    fun loadFiles() {
        ViewUtils.show(binding.includeProgressBar.innerLayout, true)
        val filesLiveData = viewModel.filesLiveData
        // Registers RecordingListObserver, tied to this activity's lifecycle, and adds a new
        // observer on every loadFiles call.
        filesLiveData.observe(this, RecordingListObserver(this))
        // LoadFilesTask runs in the view model's coroutine scope and delivers its result through
        // filesLiveData, not by returning it here.
        viewModel.viewModelScope.launch {
            LoadFilesTask(
                viewModel,
                type
            ).run()
        }
    }

    fun resetSearch() {
        binding.includeAppBar.apply {
            appBarLayout.visibility = View.VISIBLE
            searchAppBar.visibility = View.GONE
            // The filter is cleared before the text, so the list returns to its unfiltered state
            // whatever the text watcher does next.
            currentAdapter?.filter?.filter("")
            searchEditText.setText("")
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Only the first ad container is hidden on this screen.
        hideLayouts(binding.rlAds, null)
    }

    /**
     * isLoading effectively means there is data to show: true reveals the recycler and hides the
     * empty view, false does the opposite.
     */
    fun setLoading(isLoading: Boolean) {
        val binding = this.binding
        // The progress bar is hidden in both cases, because this is called after loading has
        // finished.
        ViewUtils.hide(binding.includeProgressBar.innerLayout, true)
        ViewUtils.show(binding.recyclerView, isLoading)

        val noDataView = binding.includeNoDataFoundView

        ViewUtils.hide(noDataView.contentLayout, isLoading)
        if (!isLoading) {
            // The placeholder image is loaded only when the empty view is visible.
            StorageUtils.loadPlaceholder(this@RecordingActivity, noDataView.gifImage)
        }
    }

    fun showList() {
        val binding = this.binding
        if (files == null || files!!.isEmpty()) {
            setLoading(false)
        } else {
            setLoading(true)
            val isVideoDetailViewType = PlayerPrefs.preferences?.getBoolean("videodetailviewtype", false) ?: false
            binding.recyclerView.apply {
                layoutManager = if (!isVideoDetailViewType) {
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                } else {
                    val displayMetrics = this@RecordingActivity.resources.displayMetrics
                    val dpWidth = displayMetrics.widthPixels / displayMetrics.density
                    // Columns are about one per 180dp, plus one: a 411dp-wide screen gives 411/180
                    // = 2.28, which truncates to 2, giving 3 columns; a 359dp screen gives 1 + 1 =
                    // 2.
                    val noOfColumns = (dpWidth / 180).toInt() + 1
                    GridLayoutManager(context, noOfColumns)
                }

                // A fresh adapter is built over the current files and kept in currentAdapter so
                // the search box can filter it.
                currentAdapter = FileDetailAdapter(
                    this@RecordingActivity,
                    files!!,
                    "video"
                )
                adapter = currentAdapter
            }
        }
    }
}
