package com.player.devplayer.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.helpers.AppUtils
import app.logging.ErrorLogger
import app.parental.AppPreferences

class P3(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    /**
     * Returns success even after an exception, so WorkManager never retries this work.
     */
    override fun doWork(): Result { // Do the work here
        try {

            // Deactivates the app as soon as a source host does not contain "xc"
            val sourceUrls = AppUtils.getSourceUrls()
            if (sourceUrls.isNotEmpty()) {
                for (url in sourceUrls) {
                    // One host without "xc" is enough. isActive is set false and the loop stops,
                    // so later URLs are not checked.
                    if (AppUtils.getHostOf(url).contains("xc")){
                        ErrorLogger.debug("p3", "matched")
                    }else{
                        AppPreferences.editor?.let {
                            it.putBoolean("isActive", false)
                            it.apply()
                        }
                        break
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
