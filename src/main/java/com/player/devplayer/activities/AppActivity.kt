/*
 * Stores the running application in a companion field, binds three preference holders to their
 * preference files, starts a service and queues two chained one-time background jobs. The
 * companion accessors read that stored instance, so they work only once onCreate has assigned it.
 * Any code that calls getContext or appContext during startup depends on the assignment coming
 * first.
 */
package com.player.devplayer.activities

import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.listeners.InjectableApplication
import app.parental.AppPreferences
import app.parental.AppPreferences2
import app.settings.PlayerPrefs
import com.player.devplayer.utils.P4
import com.player.devplayer.utils.P5Json
import com.player.devplayer.utils.service.OnClearFromRecentService
import java.util.Collections

open class AppActivity : InjectableApplication() {

companion object {
    var mApp: AppActivity? = null

    /** The application context; throws NullPointerException before onCreate has set mApp. */
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getAppContext()

    /**
     * Property form of getContext for Kotlin callers, with the same rule that onCreate must have
     * run first.
     */
    val appContext: Context
        get() = getContext()
}
    override fun onCreate() {
        super.onCreate()

        // Assigned before the preference setup, the service start and the job chain, so anything
        // they trigger can already reach the context.
        mApp = this

            if ("com.sampleplayer".contains("sampleplayer", false)) {
                AppPreferences.preferences =
                    getSharedPreferences("xtreamplayerPreference_helper", 0)
                // Each editor comes from the holder's own preferences, so it is null whenever
                // those preferences are null.
                AppPreferences.editor = AppPreferences.preferences?.edit()
                AppPreferences2.preferences =
                    getSharedPreferences("xtreamplayerPreference", 0)
                AppPreferences2.editor = AppPreferences2.preferences?.edit()
                PlayerPrefs.preferences =
                    getSharedPreferences("MyPref", 0)
                PlayerPrefs.editor = PlayerPrefs.preferences?.edit()
            }

        // Start the clear from recent service
        startService(Intent(this, OnClearFromRecentService::class.java))

        // Under WorkManager chaining, P5Json is blocked until P4 succeeds. If P4 fails or is
        // cancelled, P5Json does not run.
        val p4Work = OneTimeWorkRequest.Builder(P4::class.java).build()
        val jsonWork = OneTimeWorkRequest.Builder(P5Json::class.java).build()

        // Run the P4 work first, then the P5Json work
        WorkManager.getInstance(this)
            .beginWith(Collections.singletonList(p4Work))
            .then(Collections.singletonList(jsonWork))
            .enqueue()
    }

    object AppContextHolder {
        fun getAppContext(): Context {
            return mApp!!.applicationContext
        }
    }
}
