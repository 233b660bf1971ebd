/*
 * Builds a dialog fragment for choosing an ExoPlayer's video, audio and text tracks, with one tab
 * per track type. TrackSelectionDialogs.create reads the player's current tracks and parameters.
 * It builds a TrackSelectionPage for each type that has groups and registers it in both
 * trackFragments and tabTrackTypes. This must happen before the view is created, because the
 * adapter and the tab visibility read those fields there. Each page records the user's choices as
 * they happen. OK calls trackSelectionListener, and Cancel only dismisses.
 */
package com.player.devplayer.players.exo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.google.android.material.tabs.TabLayout
import com.google.common.collect.ImmutableList
import com.fenbetix.R
import java.util.ArrayList
import java.util.HashMap
import support.TrackSelectionClickListener

class TrackSelectionDialog : DialogFragment() {
  var titleRes = 0
  var dismissListener: DialogInterface.OnDismissListener? = null
  var trackSelectionListener: DialogInterface.OnClickListener? = null
  /**
   * Pages are keyed by track type constant and reached by the adapter through tabTrackTypes.
   */
  val trackFragments = SparseArray<TrackSelectionPage>()
  // Track types shown as tabs, in tab order.
  val tabTrackTypes = ArrayList<Int>()

  init {
    // The fragment instance is retained across activity recreation, so the pages and listeners set
    // from outside are not lost.
    setRetainInstance(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false)
    val tabLayout: TabLayout =
      dialogView.findViewById<TabLayout>(R.id.track_selection_dialog_tab_layout)!!
    val viewPager: ViewPager =
      dialogView.findViewById<ViewPager>(R.id.track_selection_dialog_view_pager)!!
    val cancelButton: Button =
      dialogView.findViewById<Button>(R.id.track_selection_dialog_cancel_button)!!
    val okButton: Button = dialogView.findViewById<Button>(R.id.track_selection_dialog_ok_button)!!
    // The pages are nested in this dialog fragment, so the child fragment manager hosts them.
    viewPager.adapter = TrackPagerAdapter(childFragmentManager)
    tabLayout.setupWithViewPager(viewPager)
    // The tab strip is hidden when only one type has groups. For example, a stream with video but
    // no audio or text shows a single page with no tabs.
    tabLayout.visibility = if (trackFragments.size() > 1) View.VISIBLE else View.GONE
    cancelButton.setOnClickListener { dismiss() }
    // OK does not dismiss the dialog here; the listener gets this fragment's dialog and
    // BUTTON_POSITIVE.
    okButton.setOnClickListener { trackSelectionListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
    return dialogView
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = AppCompatDialog(requireContext(),  com.fenbetix.R.style.TrackSelectionDialogThemeOverlay)
    // A resource id of 0 means no title was set, so the default title is used.
    if (titleRes == 0) titleRes = R.string.track_selection_title
    dialog.setTitle(titleRes)
    return dialog
  }

  override fun onDismiss(dialogInterface: DialogInterface) {
    super.onDismiss(dialogInterface)
    dismissListener?.onDismiss(dialogInterface)
  }

  /**
   * Holds one tab's content: a TrackSelectionView for the groups of a single track type. The
   * disabled flag and the overrides are kept in fields that track every change.
   */
  class TrackSelectionPage : Fragment(), TrackSelectionView.TrackSelectionListener {
    var allowAdaptiveSelections = false
    var allowMultipleOverrides = false
    var trackGroups: List<Tracks.Group> = ArrayList()
    var trackTypeDisabled: Boolean
    var overrides: Map<TrackGroup, TrackSelectionOverride>

    init {
      setRetainInstance(true)
      overrides = HashMap()
      trackTypeDisabled = false
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
      val rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false)
      val trackSelectionView: TrackSelectionView = rootView.findViewById<TrackSelectionView>(R.id.exo_track_selection_view)!!
      // Adds an option to disable the whole track type.
      trackSelectionView.setShowDisableOption(true)
      trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides)
      trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections)
      // The view starts from the stored state, and this page receives each change.
      trackSelectionView.init(trackGroups, trackTypeDisabled, overrides, null, this)
      return rootView
    }

    override fun onTrackSelectionChanged(
      isDisabled: Boolean, overrides: Map<TrackGroup, TrackSelectionOverride>
    ) {
      trackTypeDisabled = isDisabled
      // The map replaces the stored one; it is not merged into it.
      this.overrides = overrides
    }
  }

  inner class TrackPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
      // A position maps to a type through tabTrackTypes, then to a page. For example, with only
      // audio and text present, position 1 is type 3 (text).
      return trackFragments[tabTrackTypes[position]]
    }

    override fun getCount(): Int {
      return tabTrackTypes.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
      // These codes are ExoPlayer's audio, video and text type constants. create adds only those
      // three types, so nothing else should reach the exception.
      return when (tabTrackTypes[position]) {
        1 -> resources.getString(R.string.exo_track_selection_title_audio)
        2 -> resources.getString(R.string.exo_track_selection_title_video)
        3 -> resources.getString(R.string.exo_track_selection_title_text)
        else -> throw IllegalArgumentException()
      }
    }
  }
  interface TrackParametersListener {
    /**
     * Called when the parameters are changed.
     *
     * @param parameters The new parameters.
     */
    fun onTrackParametersChanged(parameters: TrackSelectionParameters)
  }

  object TrackSelectionDialogs{
    /**
     * Creates a dialog for a given [ExoPlayer],
     * whose parameters will be automatically updated when tracks are selected.
     *
     * @param listener Called when the dialog is dismissed.
     */
    fun create(
      player: ExoPlayer,
      listener: DialogInterface.OnDismissListener?
    ): TrackSelectionDialog {
      // The pages keep these groups as they were when the dialog was created.
      val currentMappedTrackInfo = player.currentTracks
      val trackSelectionParameters = player.trackSelectionParameters
      val trackChangeForwarder = TrackChangeForwarder(player)
      val trackSelectionDialog = TrackSelectionDialog()
      // The listener is given the starting parameters, the dialog and the forwarder; the OK button
      // calls it.
      val trackSelectionListener: DialogInterface.OnClickListener =
        TrackSelectionClickListener(
          trackSelectionParameters,
          trackSelectionDialog,
          trackChangeForwarder
        )

      trackSelectionDialog.titleRes = R.string.track_selection_title
      trackSelectionDialog.trackSelectionListener = trackSelectionListener
      trackSelectionDialog.dismissListener = listener

      // Adds a tab for every track type in trackTypes that has track groups, in that order
      for (i in trackTypes.indices) {
        val trackType: Int = trackTypes.get(i)
        val trackGroupArrayList = ArrayList<Tracks.Group>()
        // All groups are scanned once per track type, so there are three passes in total.
        val iterator: Iterator<*> = currentMappedTrackInfo!!.groups.iterator()
        while (iterator.hasNext()) {
          val trackGroup = iterator.next() as Tracks.Group
          if (trackGroup.type == trackType) {
            trackGroupArrayList.add(trackGroup)
          }
        }
        if (!trackGroupArrayList.isEmpty()) {
          val trackSelectionPage = TrackSelectionPage()
          trackSelectionPage.trackGroups = trackGroupArrayList
          // A tab starts disabled if the player's parameters already disable this type.
          trackSelectionPage.trackTypeDisabled =
            trackSelectionParameters!!.disabledTrackTypes.contains(trackType)
          trackSelectionPage.allowAdaptiveSelections = true
          trackSelectionPage.allowMultipleOverrides = false
          // Keeps only the overrides for this tab's groups, copied into a mutable map. Passing
          // false keeps at most one override, matching allowMultipleOverrides.
          trackSelectionPage.overrides =
            HashMap(
              TrackSelectionView.filterOverrides(
                trackSelectionParameters.overrides,
                trackGroupArrayList,
                false
              )
            )
          // Both structures are filled together, so each tab position has a page.
          trackSelectionDialog.trackFragments.put(trackType, trackSelectionPage)
          trackSelectionDialog.tabTrackTypes.add(trackType)
        }
      }

      return trackSelectionDialog
    }

    /**
     * Returns whether a dialog can be created for a given [ExoPlayer].
     */
    fun hasSelectableTracks(player: ExoPlayer): Boolean {
      val mappedTrackInfo = player.currentTracks
      // Returns true at the first video, audio or text group. With no such group, create would
      // build a dialog with no tabs.
      val iterator: Iterator<*> = mappedTrackInfo!!.groups.iterator()
      while (iterator.hasNext()) {
        val trackGroup = iterator.next() as Tracks.Group
        if (trackTypes.contains(trackGroup.type)) {
          return true
        }
      }
      return false
    }
  }

  companion object {

    /**
     * Sets the tab order: video, then audio, then text.
     */
    val trackTypes: ImmutableList<Int> = ImmutableList.of(
      C.TRACK_TYPE_VIDEO,
      C.TRACK_TYPE_AUDIO,
      C.TRACK_TYPE_TEXT
    )
  }
}
