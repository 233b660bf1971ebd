/*
 * Runs either a backup or a restore of app data, chosen by the intent action in initViews, which
 * sets isBackUpMode, the labels and a default path. startBackUpOrRestore copies the checkbox
 * states into the include flags. In backup mode it then calls runOperation; in restore mode it
 * checks selectedPath and calls viewModel.clearAppData. runOperation shows a loading dialog and
 * passes the flags, path and URI to the view model. Observers on the view model's results dismiss
 * that dialog, and a successful restore returns RESULT_OK and finishes the screen.
 */
package com.player.devplayer.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.player.devplayer.activities.viewModels
import com.player.devplayer.viewmodels.BackUpViewModel
import com.fenbetix.R
import ui.binding.ActivityBackUpBinding
import app.helpers.ButtonFocusListener
import app.helpers.DateUtils
import app.helpers.DialogUtils
import app.helpers.DismissOrBackClickListener
import app.helpers.LoadingDialog
import app.helpers.RecordingPermissionChecker
import app.helpers.SettingsOpenClickListener
import app.helpers.StorageUtils
import app.helpers.ToastUtils
import app.listeners.BackPressClickListener
import app.listeners.BackUpActivityBase
import app.listeners.BackUpClickListener
import app.listeners.BackUpOrRestoreClickListener
import app.listeners.BackUpOrRecordingClickListener
import java.io.File

class BackUpActivity : BackUpActivityBase<ActivityBackUpBinding>(ActivityBackUpBinding::inflate) {
    val viewModel: BackUpViewModel by viewModels()
    /**
     * Set by either document launcher and passed to both the backup and the restore call; stays
     * null until a document is picked.
     */
    var selectedUri: Uri? = null
    var isBackUpMode: Boolean = true
    var includeFavorite: Boolean = true
    var includePlaylist: Boolean = true
    var includeRecentWatch: Boolean = true
    var includeParentalControl: Boolean = true
    var includeExternalPlayer: Boolean = true
    var includeSettings: Boolean = true
    /**
     * Filled in initViews from StorageUtils or replaced by a picked URI's string. An empty value
     * stops a restore in startBackUpOrRestore.
     */
    var selectedPath: String = ""
    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * On RESULT_OK with a non-null URI, stores it and starts the operation at once. A cancelled or
     * data-less result does nothing, so no loading dialog appears.
     */
    val createDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let {
                selectedUri = it
                runOperation()
            }
        }
    }

    // Picks the file shown in the path field
    val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let {
                selectedUri = it
                // The path becomes the URI's string form, and that string is what
                // restoreBackUpData later receives as the path.
                selectedPath = it.toString()
                binding.tvPath.text = selectedPath
            }
        }
    }

    /**
     * Asks the system for a new document named "backup", then the timestamp, then ".dev";
     * createDocumentLauncher handles the answer. Any exception, such as no app handling the
     * intent, is printed and swallowed, so the screen stays as it was.
     */
    fun launchCreateDocument() {
        try {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/whatever"
                putExtra(Intent.EXTRA_TITLE, "backup${DateUtils.getTimestamp()}.dev")
            }
            createDocumentLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun initListeners() {
        binding.includeAppBar.ivBackButton.setOnClickListener(BackUpClickListener(this));
        // The negative button is relabeled here instead of in the layout, and its click goes to
        // BackPressClickListener.
        binding.includedButton.btnNegative.setText(getString(R.string.back))
        binding.includedButton.btnPositive.setOnClickListener(BackUpOrRestoreClickListener(this))
        binding.includedButton.btnNegative.setOnClickListener(BackPressClickListener(this))

        binding.includedButton.btnPositive.onFocusChangeListener =
            ButtonFocusListener(binding.includedButton.btnPositive, this, false)
        binding.includedButton.btnNegative.onFocusChangeListener =
            ButtonFocusListener(binding.includedButton.btnNegative, this, false)
        binding.btnBrowse.onFocusChangeListener=
            ButtonFocusListener(binding.btnBrowse, this, false)
        binding.btnBrowse.setOnClickListener(BackUpOrRecordingClickListener(this, 0))
    }

    fun runOperation() {
        // Shown before the view model call; only the observers in initObservers dismiss it.
        LoadingDialog.show(this)
        if (isBackUpMode) {
            val uri = selectedUri
            // Backup receives only the URI, not selectedPath. With a null URI the call still goes
            // through with null.
            viewModel.backUpData(
                includeFavorite,
                includePlaylist,
                includeRecentWatch,
                includeParentalControl,
                includeExternalPlayer,
                includeSettings,
                uri
            )
        } else {
            // Restore receives both the path string and the URI, so the view model gets whichever
            // source was set.
            viewModel.restoreBackUpData(
                selectedPath,
                includeFavorite,
                includePlaylist,
                includeRecentWatch,
                includeParentalControl,
                includeExternalPlayer,
                includeSettings,
                selectedUri
            )
        }
    }

    override fun initViews() {
        // Actions are matched case-sensitively ("BackUp" and "restore"). A null or other action
        // keeps isBackUpMode at its default of true and leaves the labels unchanged.
        intent?.action?.let { action ->
            when (action) {
                "BackUp" -> {
                    isBackUpMode = true
                    binding.includedButton.btnPositive.setText(getString(R.string.back_up))
                    binding.includeAppBar.tvTitle.text = getString(R.string.back_up)
                    binding.textTitle.text = getString(R.string.back_up)

                    selectedPath = StorageUtils.getBackupFolder()
                    binding.tvPath.text = selectedPath
                    binding.btnBrowse.visibility = View.VISIBLE

                }

                "restore" -> {
                    isBackUpMode = false
                    binding.includedButton.btnPositive.setText(getString(R.string.restore))
                    binding.includeAppBar.tvTitle.text = getString(R.string.restore)
                    binding.textTitle.text = getString(R.string.restore)
                    binding.btnBrowse.visibility = View.VISIBLE
                    selectedPath = StorageUtils.getBackupFile(null)
                    binding.tvPath.text = selectedPath
                }
            }

        }
        // Runs whatever the intent action was, so the permission prompt can appear in both modes.
        RecordingPermissionChecker.check(this)
    }


    /**
     * Only a successful restore closes the screen. Example: isBackUpMode=false and success=true
     * gives RESULT_OK and finish. A successful backup or any failure keeps the activity open.
     */
    private fun handleResult(success: Boolean) {
        val shouldFinishActivity = !isBackUpMode && success
        if (shouldFinishActivity) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun initObservers() {
        // Dismisses the dialog whatever the outcome; in backup mode handleResult then does nothing
        // more.
        viewModel.backUpSuccess.observe(this) { success ->
            LoadingDialog.dismiss()
            handleResult(success)
        }

        // Either restore report dismisses the loading dialog; a successful one finishes the screen.
        viewModel.restoreSuccess.observe(this) { success ->
            if (success) {
                LoadingDialog.dismiss()
                handleResult(success)
            } else {
                LoadingDialog.dismiss()
            }
        }

        // The emitted value is ignored. Each error report reruns runOperation with the current
        // flags and URI, which shows the loading dialog again.
        viewModel.backUpError.observe(this) {
            runOperation()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Check for orientation change
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only a switch to landscape rebuilds the activity; turning back to portrait keeps the
            // current instance.
            recreate()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results for RecordingPermissionChecker's requests are handled.
        if (requestCode == RecordingPermissionChecker.REQUEST_CODE) {
            // grantResults can be empty when the request was interrupted, and only the first
            // permission is examined.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("BackUpActivity", "Permission granted")
            } else {
                val apiVersion = Build.VERSION.SDK_INT
                if (apiVersion >= Build.VERSION_CODES.M && permissions.isNotEmpty()) {
                    // A false rationale after a denial means the system will not prompt again, so
                    // the dialog below sends the user to settings instead.
                    val showRationale = shouldShowRequestPermissionRationale(permissions[0])
                    if (!showRationale) {
                        try {
                            DialogUtils.createDialog(this, R.layout.confirmation_dialog)
                                .apply {
                                    setCanceledOnTouchOutside(false)
                                    val descriptionView =
                                        findViewById<TextView?>(R.id.tvDescription)
                                    val titleTextView = findViewById<TextView?>(R.id.tvTitle)
                                    titleTextView?.text =
                                        this@BackUpActivity.getString(R.string.permission)
                                    descriptionView?.text =
                                        this@BackUpActivity.getString(R.string.permission_required)

                                    // If the layout lacks this button, the exception is caught
                                    // below and printed, and no dialog is shown.
                                    val positiveButton = findViewById<Button>(R.id.btn_yes)!!
                                    positiveButton.text =
                                        this@BackUpActivity.getString(R.string.ok)

                                    positiveButton.setOnClickListener(
                                        SettingsOpenClickListener(
                                            this@BackUpActivity,
                                            this
                                        )
                                    )
                                    val negativeButton = findViewById<Button>(R.id.btn_no)!!

                                    negativeButton.setOnClickListener(
                                        DismissOrBackClickListener(0, this)
                                    )

                                    positiveButton.onFocusChangeListener =
                                        ButtonFocusListener(
                                            positiveButton, this@BackUpActivity, false
                                        )
                                    negativeButton.onFocusChangeListener =
                                        ButtonFocusListener(
                                            negativeButton, this@BackUpActivity, false
                                        )
                                    // Showing a dialog on a finishing activity can throw a
                                    // window-token error, so it is skipped then.
                                    if (!this@BackUpActivity.isFinishing)
                                        this.show()
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both layouts are hidden again each time the activity returns to
        // the foreground.
        hideLayouts(
            binding.rlAds, binding.rlAds2
        )
    }

    /**
     * The flags are captured at press time. A later runOperation, whether from the create-document
     * result or a backUpError report, then uses these choices.
     */
    fun startBackUpOrRestore() {
        includeFavorite = binding.checkboxFavorite.isChecked
        includePlaylist = binding.checkboxPlaylist.isChecked
        includeRecentWatch = binding.checkboxRecentWatch.isChecked
        includeExternalPlayer = binding.checkboxExternalPlayer.isChecked
        includeParentalControl = binding.checkboxParentalControl.isChecked
        includeSettings = binding.checkboxSettings.isChecked
        if (!isBackUpMode) {
            // An empty path gets the same toast as a missing file, and nothing else happens.
            if (selectedPath.isEmpty()) {
                val message = getString(R.string.please_select_file)
                if (message.isNotEmpty()) {
                    ToastUtils.ToastBuilder.make(
                        3000, 3, this, message
                    ).show()
                }
            } else {
                // On API 30 and above the existence check is skipped and any non-empty path
                // passes. Below that the path must name an existing file; for example, a missing
                // "/sdcard/x.dev" on API 29 shows the toast.
                val isValidFile =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || File(selectedPath).exists()
                if (!isValidFile) {
                    val message = getString(R.string.please_select_file)
                    if (message.isNotEmpty()) {
                        ToastUtils.ToastBuilder.make(
                            3000,
                            3,
                            this,
                            message
                        ).show()
                    }
                } else {
                    // A valid restore leads only to clearAppData here; this class calls
                    // restoreBackUpData only inside runOperation.
                    viewModel.clearAppData()
                }
            }
        } else
            runOperation()
    }

}
