/*
 * Inflates activity_recording and builds a RecyclerScreenBinding, looking up required children in
 * a fixed order and failing on the first one that is absent. The function object is handed to
 * RecordingActivityBase, which uses it to create the binding that RecordingActivity works with.
 * Several views, such as the permission layouts and buttons, are only checked for presence and are
 * not kept. The included app bar, empty view and progress bar are each wrapped in their own
 * binding type.
 */
package com.player.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.EmptyStateBinding
import ui.binding.RecyclerScreenBinding
import ui.binding.SearchAppBarBinding
import ui.binding.SingleLayoutBinding

/**
 * Builds a RecyclerScreenBinding from activity_recording. Throws if any required child view is absent.
 */
object RecordingInflater : (LayoutInflater) -> RecyclerScreenBinding {
    override fun invoke(inflater: LayoutInflater): RecyclerScreenBinding {
        // The layout is inflated without a parent or attachment, and its root must be a
        // ConstraintLayout for the cast when the binding is built.
        val rootView = inflater.inflate(R.layout.activity_recording, null, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = R.id.btnOk
        // btnOk and buttonGrant must both exist, though neither is passed to the binding.
        if (ViewBindings.findChildViewById(rootView, R.id.btnOk) as Button? != null) {
            missingId = R.id.buttonGrant
            if (ViewBindings.findChildViewById(rootView, R.id.buttonGrant) as Button? != null) {
                missingId = R.id.includeAppBar
                val appBarView = ViewBindings.findChildViewById(rootView, R.id.includeAppBar) as View?
                if (appBarView != null) {
                    val includeAppBar = SearchAppBarBinding.bind(appBarView)
                    missingId = R.id.includeNoDataFoundView
                    val noDataView = ViewBindings.findChildViewById(rootView, R.id.includeNoDataFoundView) as View?
                    if (noDataView != null) {
                        val includeNoDataFoundView = EmptyStateBinding.bind(noDataView)
                        missingId = R.id.includeProgressBar
                        val progressView = ViewBindings.findChildViewById(rootView, R.id.includeProgressBar) as View?
                        if (progressView != null) {
                            // The included progress view must be a LinearLayout; it serves as both
                            // the root and the inner layout of SingleLayoutBinding, so innerLayout
                            // and root are the same view.
                            val progressLayout = progressView as LinearLayout
                            val includeProgressBar = SingleLayoutBinding(progressLayout, progressLayout)
                            missingId = R.id.ll_appbar
                            // These three LinearLayouts are checked for presence only; the binding
                            // has no fields for them.
                            if (ViewBindings.findChildViewById(rootView, R.id.ll_appbar) as LinearLayout? != null) {
                                missingId = R.id.llPermissionRequired
                                if (ViewBindings.findChildViewById(rootView, R.id.llPermissionRequired) as LinearLayout? != null) {
                                    missingId = R.id.llSettingPermission
                                    if (ViewBindings.findChildViewById(rootView, R.id.llSettingPermission) as LinearLayout? != null) {
                                        missingId = R.id.recyclerView
                                        val recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView) as RecyclerView?
                                        if (recyclerView != null) {
                                            missingId = R.id.rlAds
                                            val rlAds = ViewBindings.findChildViewById(rootView, R.id.rlAds) as RelativeLayout?
                                            if (rlAds != null) {
                                                missingId = R.id.rlAds2
                                                val rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2) as RelativeLayout?
                                                if (rlAds2 != null) {
                                                    // Argument order must match the
                                                    // RecyclerScreenBinding constructor; only views
                                                    // needed by RecordingActivity are passed.
                                                    return RecyclerScreenBinding(
                                                        rootView as ConstraintLayout,
                                                        includeAppBar,
                                                        includeNoDataFoundView,
                                                        includeProgressBar,
                                                        recyclerView,
                                                        rlAds,
                                                        rlAds2
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; because missingId is set just before each check, it
        // names the first absent view, for example R.id.recyclerView if only the list is missing.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
