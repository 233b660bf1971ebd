/*
 * Hosts the main screen. On each start it either opens Check123Activity and finishes, or runs
 * showRateUsPrompt, which goes ahead only when RecordingPermissionChecker reports that permissions
 * are granted. If they are, it hides both permission panels, counts the visit in PlayerPrefs, may
 * show the rate dialog, and calls applyTabState. applyTabState reads the shared
 * TabState.selectedTab and puts a FoldersFragment of the matching type into the container. The
 * navigation views write TabState.selectedTab and reapply the tab, and the grant button launches
 * the permission request, whose callback either re-enters showRateUsPrompt or shows the settings
 * panel.
 */
package com.player.ndplayer.activities

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.listeners.BaseBindingActivity
import app.listeners.LocalMediaActivityBase
import com.player.devplayer.activities.Check123Activity
import com.fenbetix.R
import com.fenbetix.databinding.ActivityMainBinding
import common.RateUsClickListener
import common.TabState
import app.drawable.DrawableLoader
import androidx.core.content.ContextCompat
import app.folder.FoldersFragment
import app.helpers.ButtonFocusListener
import app.helpers.CacheManager
import app.helpers.RecordingPermissionChecker
import app.listeners.VpnDialogClickListener
import app.settings.PlayerPrefs

class MainActivity : LocalMediaActivityBase<ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * Registered in a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires; the result is a map from each permission to whether it
     * was granted.
     */
    val resultLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        { result ->
            val allPermissionsGranted = result.values.all { it }
            // One denied entry fails the check, while an empty map counts as all granted because
            // all on an empty collection returns true.
            if (allPermissionsGranted) {
                showRateUsPrompt()
            } else {
                // On denial the settings panel takes the place of the request panel.
                binding.llSettingPermission.visibility = View.VISIBLE
                binding.llPermissionRequired.visibility = View.GONE
            }
        }
    )

    override fun initViews() {}

    fun showRateUsPrompt() {
        // Without permissions nothing below runs, so the panels, the counter and the tabs keep
        // their current state.
        if (RecordingPermissionChecker.hasPermissions(this@MainActivity)) {
            binding.llPermissionRequired.visibility = View.GONE
            binding.llSettingPermission.visibility = View.GONE
            // A missing prefs object gives 0 through the elvis fallback.
            val rateUsCount: Int = PlayerPrefs.prefs?.getInt("RateUsCount", 0) ?: 0
            // The dialog appears only once more than 80 visits were counted: with a stored 80
            // nothing shows and 81 is saved; the next call reads 81, shows it and saves 82;
            // nothing in this method resets the counter.
            if (rateUsCount > 80) {
                val dialog = Dialog(this)
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationBottomToTop
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.app_rateus_alert)
                // Touches outside the dialog do not dismiss it.
                dialog.setCanceledOnTouchOutside(false)
                if (dialog.window != null) {
                    // The !! assumes app_rateus_alert defines both button ids; if either is
                    // missing, this line throws.
                    val btnCancel = dialog.findViewById<Button>(R.id.buttonNegative)!!
                    val btnOk = dialog.findViewById<Button>(R.id.buttonPositive)!!
                    btnOk.text = getString(R.string.ok)
                    btnOk.setOnClickListener(RateUsClickListener(this, dialog))
                    btnCancel.setOnClickListener(VpnDialogClickListener(1, dialog))
                    btnOk.onFocusChangeListener = ButtonFocusListener(btnOk, this, false)
                    btnCancel.onFocusChangeListener = ButtonFocusListener(btnCancel, this, false)
                    // The transparent window background lets the layout's own drawing show instead
                    // of the default dialog frame.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                }
            }
            // The counter is written on every permitted call, whether or not the dialog was shown;
            // apply saves asynchronously.
            PlayerPrefs.editor?.putInt("RateUsCount", (rateUsCount + 1))?.apply()
            // The tab fragment is attached only after the permission check above has passed.
            applyTabState()
        }
    }

    // Tab 0 shows video folders, tab 1 shows audio folders
    fun applyTabState() {
        // Values other than 0 or 1 match no branch and leave the container unchanged.
        when (TabState.selectedTab) {
            0 -> {
                TabState.selectedTab = 0
                binding.navigation.ivAudio.setImageResource(R.drawable.ic_audio_unselected)
                binding.navigation.ivVideo.setImageResource(R.drawable.ic_video_selected)
                // The fragment receives its media type through the type argument.
                val fragment = FoldersFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", "type_video")
                    }
                }
                // The fragment is replaced without being added to the back stack, so Back does not
                // return to the previous tab.
                replaceFragment(fragment)
                updateTabStyles(isVideoSelected = true, isAudioSelected = false)
            }

            1 -> {
                TabState.selectedTab = 1
                binding.navigation.ivAudio.setImageResource(R.drawable.ic_audio_selected)
                binding.navigation.ivVideo.setImageResource(R.drawable.ic_video_unselected)
                val fragment = FoldersFragment().apply {
                    arguments = Bundle().apply {
                        putString("type", "type_audio")
                    }
                }
                replaceFragment(fragment)
                updateTabStyles(isVideoSelected = false, isAudioSelected = true)
            }
        }
    }

    override fun initListeners() {
        binding.navigation.videoView.setOnClickListener {
            TabState.selectedTab = 0
            // Popping everything inclusively removes any fragments stacked above the tab fragment
            // before it is replaced.
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            applyTabState()
        }

        // Same sequence as the video tab, with tab 1.
        binding.navigation.audioView.setOnClickListener {
            TabState.selectedTab = 1
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            applyTabState()
        }
        binding.buttonGrant.setOnClickListener {
            // The shared launcher routes the outcome to the callback defined on the resultLauncher
            // property.
            RecordingPermissionChecker.requestPermissions(this@MainActivity, resultLauncher)
        }
    }

    override fun initObservers() {}

    fun replaceFragment(fragment: Fragment) {
        // The first animation applies to the entering fragment and the second to the leaving one;
        // commit schedules the change rather than running it at once.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_to_right,
                R.anim.slide_from_right
            )
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * The flags are independent, so both could be true or both false, but applyTabState always
     * passes opposite values.
     */
    fun updateTabStyles(isVideoSelected: Boolean, isAudioSelected: Boolean) {

        val whiteColor = ContextCompat.getColor(this, R.color.colorWhite)
        val accentColor = ContextCompat.getColor(this, R.color.colorAccent)
        binding.navigation.ivVideo.setImageDrawable(
            DrawableLoader.getDrawable(
                this,
                if (isVideoSelected) R.drawable.ic_video_selected else R.drawable.ic_video_unselected
            )
        )
        binding.navigation.ivAudio.setImageDrawable(
            DrawableLoader.getDrawable(
                this,
                if (isAudioSelected) R.drawable.ic_audio_selected else R.drawable.ic_audio_unselected
            )
        )

        binding.navigation.tvAudio.setTextColor(
            if (isAudioSelected) whiteColor else
                accentColor
        )
        binding.navigation.tvVideo.setTextColor(
            if (isVideoSelected) whiteColor else
                accentColor
        )
        // The selected tab gets the sold background variant and white text, and the other gets the
        // plain shape and accent text.
        binding.navigation.videoView.background =
            DrawableLoader.getDrawable(
                this,
                if (isVideoSelected) R.drawable.shape_drawer_left_sold else R.drawable.shape_drawer_left
            )

        binding.navigation.audioView.background =
            if (isAudioSelected) DrawableLoader.getDrawable(
                this,
                R.drawable.shape_drawer_right_sold
            ) else DrawableLoader.getDrawable(this, R.drawable.shape_drawer_right)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // CacheManager receives the current orientation both when it changes while running and
        // each time the activity resumes.
        CacheManager.applyOrientation(newConfig.orientation, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results from the older permission callback are forwarded together with the launcher,
        // leaving RecordingPermissionChecker to decide what follows.
        RecordingPermissionChecker.handlePermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this,
            resultLauncher
        )
    }

    override fun onResume() {
        super.onResume()
        CacheManager.applyOrientation(resources.configuration.orientation, this)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the app checks again and counts another visit.
        if (CacheManager.isCheckPassed())
            showRateUsPrompt()
        else {
            startActivity(Intent(this, Check123Activity::class.java))
            // finish removes this activity, so Back from Check123Activity does not return here.
            finish()
        }
    }

}
