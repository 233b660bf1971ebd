package com.player.devplayer.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.biometric.y0_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.file.ui.FileDetailAdapter
import app.callbacks.PermissionResultCallback
import app.extensions.LiveDataObserver
import app.extensions.ViewUtils
import app.helpers.RecordingPermissionChecker
import app.helpers.StorageUtils
import app.listeners.BackUpOrRecordingClickListener
import app.listeners.CatchUpRecordingClickListener
import app.listeners.RecordingActionClickListener
import app.listeners.RecordingActivityBase
import app.listeners.RecordingBackClickListener
import app.listeners.RecordingClickListener
import app.listeners.RecordingListObserver
import app.listeners.VideoViewTypeListener
import app.prefs.PlayerPrefs
import app.tasks.LoadFilesTask
import b.c_2
import com.google.android.material.textfield.b0_2
import com.player.ndplayer.models.FileModel
import com.player.ndplayer.viewmodels.AppViewModel
import com.fenbetix.R
import qd.d_2
import ui.binding.RecordingBinding

/**
 * Lists recordings or downloads, chosen by the launching intent's action. Supports search and
 * list/grid switching, and loads files only once permission is granted.
 */
class RecordingActivity : RecordingActivityBase<RecordingBinding>(
    RecordingInflater
)
{

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Stays null until a load result is assigned. showList treats null and empty the same.
     */
    var files: ArrayList<FileModel>? = null
    val viewModel: AppViewModel by viewModels()
    var currentAdapter: FileDetailAdapter? = null
    var type = "Recording"

    val permissionLauncher = a0(PermissionResultCallback(this), c_2())

    override fun initViews() {
        // A missing action falls back to "Recording". Any action other than "Downloads" shows the
        // recording title, but the raw action is still passed to LoadFilesTask.
        type = intent.action ?: "Recording"
        getBinding().apply {
            includeAppBar.apply {
                titleText.text = getString(if (type == "Downloads") R.string.download else R.string.recording)
                backImage.setOnClickListener {
                    onBackPressed()
                }
            }
        }

        setupSearch()
        // Progress starts hidden. loadFiles shows it, and that only runs here if the permission
        // check passes.
        ViewUtils.goneIf(getBinding().includeProgressBar.innerLayout, true)
        // Without the permission nothing loads yet. Loading can still start from
        // onRequestPermissionsResult.
        if (RecordingPermissionChecker.isPermissionGranted(this)) {
            loadFiles()
        }
    }

    override fun initListeners()
    {
        getBinding().includeAppBar.apply {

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
            backImage.setOnClickListener(
                RecordingBackClickListener(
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

            searchImage.setOnClickListener(
                b0_2(
                    2,
                    this
                )
            )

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
        // Files load only when the handler reports success for this permission result.
        if (RecordingPermissionChecker.handlePermissionResult(requestCode, permissions, grantResults, this, permissionLauncher)) {
            loadFiles()
        }
    }

    fun setupSearch() {
        getBinding().includeAppBar.apply {
            appBarOptionView.visibility = View.VISIBLE
            // Null preferences count as not detailed. In that case showList uses a vertical list
            // and the grid icon is shown; when detailed, the grid is used and the list icon shows.
            val isVideoDetailViewType= PlayerPrefs.preferences?.getBoolean("videodetailviewtype", false) ?: false
            val listViewImage= listViewImage
            val gridViewImage= gridViewImage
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
                    // Filtering does nothing until showList has created an adapter. Each keystroke
                    // builds a new filter over the current adapter.
                    currentAdapter?.let { FileDetailAdapter.FileFilter(it).filter(s.toString()) }
                }
                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    fun loadFiles() {
        ViewUtils.visibleIf(getBinding().includeProgressBar.innerLayout, true)
        val filesLiveData = viewModel.filesLiveData
        filesLiveData.d(this, LiveDataObserver(filesLiveData,
            RecordingListObserver(this)
        ))
        d_2.a(
            viewModel.viewModelScope,
            LoadFilesTask(
                viewModel,
                type,
                null
            )
        )
    }

    fun resetSearch() {
        getBinding().includeAppBar.apply {
            appBarLayout.visibility = View.VISIBLE
            searchAppBar.visibility = View.GONE
            // setText on the next line also fires onTextChanged, so the empty filter is applied a
            // second time there.
            currentAdapter?.let { FileDetailAdapter.FileFilter(it).filter("") }
            searchEditText.setText("")
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Both ad containers are hidden again on each resume.
        hideLayouts(getBinding().rlAds, getBinding().rlAds2)
    }

    /**
     * true shows the recycler and hides the empty state; false shows the empty state and loads its
     * GIF. The progress layout is hidden either way.
     */
    fun setLoading(isLoading: Boolean) {
        val binding = getBinding()
        ViewUtils.goneIf(binding.includeProgressBar.innerLayout, true)
        ViewUtils.visibleIf(binding.recyclerView, isLoading)

        val noDataView = binding.includeNoDataFoundView

        ViewUtils.goneIf(noDataView.contentLayout, isLoading)
        if (!isLoading) {
            StorageUtils.loadGif(this@RecordingActivity, noDataView.gifImage)
        }
    }

    fun showList() {
        val binding = getBinding()
        // A null or empty result shows the empty state rather than an empty list.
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
                    // One column per full 180 dp of screen width, plus one. E.g. 1080 px at
                    // density 3.0 is 360 dp, giving 2 + 1 = 3 columns.
                    val noOfColumns = (dpWidth / 180).toInt() + 1
                    GridLayoutManager(context, noOfColumns)
                }

                y0_2.f(this)
                // A new adapter replaces the previous one on each call, so later search text
                // filters this fresh list.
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
