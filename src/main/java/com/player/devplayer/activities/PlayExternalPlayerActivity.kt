/*
 * Hands a stream URL to a chosen third-party player and then finishes, so the activity itself
 * shows nothing except a dialog when needed. onCreate reads the extras, checks that the player
 * package is installed and starts an ACTION_VIEW intent bound to that package. playerPackageName
 * and playerName are kept in fields because showInstallDialog and its listeners need them after
 * onCreate returns.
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
import app.listeners.FinishOnClickListener
import app.listeners.MarketRedirectListener
import com.fenbetix.R

/**
 * Plays the "url" extra in the external player chosen in the settings ("package_name", shown as
 * "app_name"), then closes. When that app is not installed, a dialog offers its store page
 * (MarketRedirectListener) or closes (FinishOnClickListener).
 */
class PlayExternalPlayerActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Package of the chosen player; MarketRedirectListener opens its store page. */
    @JvmField
    var playerPackageName: String = ""

    var playerName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val videoUrl = intent?.getStringExtra("url")
        playerPackageName = intent?.getStringExtra("package_name").orEmpty()
        playerName = intent?.getStringExtra("app_name").orEmpty()
        // A missing or empty URL or package closes the activity at once, with no message.
        if (videoUrl.isNullOrEmpty() || playerPackageName.isEmpty()) {
            finish()
            return
        }
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that case becomes false here.
        val isApkInstalled = try {
            packageManager.getPackageInfo(playerPackageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (!isApkInstalled) {
            showInstallDialog()
            return
        }
        try {
            val playerIntent = Intent(Intent.ACTION_VIEW).apply {
                setPackage(playerPackageName)
                setDataAndType(Uri.parse(videoUrl), "video/*")
            }
            startActivity(playerIntent)
            finish()
        } catch (e: ActivityNotFoundException) {
            showInstallDialog()
        }
    }

    fun showInstallDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(playerName.ifEmpty { getString(R.string.media_player) })
        builder.setMessage(getString(R.string.install_it) + " " + playerName)
        builder.setPositiveButton(getString(R.string.install_it), MarketRedirectListener(this))
        builder.setNegativeButton(getString(R.string.cancel), FinishOnClickListener(this))
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; only its two
        // buttons end it.
        builder.setCancelable(false)
        builder.create().show()
    }
}
