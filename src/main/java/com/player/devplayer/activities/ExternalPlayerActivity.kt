/*
 * Passes the URL from the "url" extra to an external video app chosen by the "player_type" extra,
 * which defaults to "mx" when it is missing or empty. For "mx" it launches a fixed activity in the
 * first package if that package is installed, or else in a fallback package; an
 * ActivityNotFoundException opens an install dialog. For "vlc" it checks the install and sends
 * ACTION_VIEW, showing the install dialog when the app is missing or cannot resolve the intent. An
 * unknown type is only logged, and an empty URL finishes at once.
 */
package com.player.devplayer.activities

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import adapters.DialogActions
import com.fenbetix.R
import app.listeners.ExternalPlayerCloseListener
import app.listeners.ExternalPlayerDismissListener
import common.MxInstallListener
import common.VlcInstallListener

class ExternalPlayerActivity : AppCompatActivity(), DialogActions.Callback {

    /**
     * Parsed from the "url" extra; stays null when that extra is missing or empty.
     */
    var videoUri: Uri? = null

    /**
     * The dialog cannot be cancelled, so the user must choose install (VlcInstallListener) or
     * cancel (ExternalPlayerDismissListener); each receives this activity.
     */
    fun showInstallDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.media_player))
        builder.setMessage(getString(R.string.alert_vlc_player))
        builder.setPositiveButton(getString(R.string.install_it), VlcInstallListener(this))
        builder.setNegativeButton(getString(R.string.cancel), ExternalPlayerDismissListener(this))
        builder.setCancelable(false)
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both null and "" become "mx"; for example, an intent without the extra takes the "mx"
        // branch.
        val playerType = intent?.getStringExtra("player_type").let {
            if (it.isNullOrEmpty()) "mx" else it
        }
        val videoUrl = intent?.extras?.getString("url")
        val isApkInstalled: Boolean
        val packageManager = packageManager
        if (!videoUrl.isNullOrEmpty()) {
            videoUri = Uri.parse(videoUrl)
            when (playerType) {
                "mx" -> {
                    try {
                        isApkInstalled = try {
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent, and this try turns that into a boolean.
                            packageManager.getPackageInfo("com.mxtech.videoplayer.pro", PackageManager.GET_ACTIVITIES)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            false
                        }
                        if (isApkInstalled) {
                            val mpvIntent = Intent().apply {
                                setClassName("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.pro.ActivityScreen")
                                putExtra("package", packageName)
                                // The explicit class name and package ensure only that one
                                // activity receives the HLS stream; the "package" extra carries
                                // this app's package name.
                                setDataAndType(videoUri, "application/x-mpegURL")
                                setPackage("com.mxtech.videoplayer.pro")
                            }
                            startActivity(mpvIntent)
                            this@ExternalPlayerActivity.finish()
                        } else {
                            // The fallback package is not checked first; if it is absent,
                            // startActivity throws ActivityNotFoundException, which the catch
                            // below handles.
                            val mpvIntent = Intent().apply {
                                setClassName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen")
                                putExtra("package", packageName)
                                setDataAndType(videoUri, "application/x-mpegURL")
                            }
                            startActivity(mpvIntent)
                            this.finish()
                        }
                    } catch (e: ActivityNotFoundException) {
                        // The activity stays open behind this dialog; MxInstallListener or
                        // ExternalPlayerCloseListener handles what follows.
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(getString(R.string.media_player))
                        builder.setMessage(getString(R.string.alert_mx_player))
                        val installListener = MxInstallListener(this)
                        builder.setPositiveButton(getString(R.string.install_it), installListener)
                        builder.setNegativeButton(getString(R.string.cancel), ExternalPlayerCloseListener(this))
                        builder.setCancelable(false)
                        builder.create().show()
                    }
                }
                "vlc" -> {
                    isApkInstalled = try {
                        packageManager.getPackageInfo("org.videolan.vlc", PackageManager.GET_ACTIVITIES)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        false
                    }
                    if (!isApkInstalled) {
                        showInstallDialog()
                    } else {
                        try {
                            val vlcIntent = Intent(Intent.ACTION_VIEW).apply {
                                setPackage("org.videolan.vlc")
                                setDataAndTypeAndNormalize(videoUri!!, "video/*")
                            }
                            startActivityForResult(vlcIntent, 42)
                            overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                            finish()
                        } catch (e: ActivityNotFoundException) {
                            showInstallDialog()
                        }
                    }
                }
                else -> {
                    // An unknown type is logged and the activity is left open with nothing
                    // launched.
                    app.logging.ErrorLogger.log(this, "unknown player_type $playerType")
                }
            }
        } else {
            finish()
        }
        // Reached after every branch, including those that already called finish.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onDialogChoice(tag: String?, action: String?) {
    }
}
