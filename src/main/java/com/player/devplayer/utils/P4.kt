/*
 * Runs two validity checks and writes false to the shared isActive flag when either the source or
 * the app key is judged invalid. It then sets isP4Checked, so later runs skip the checks.
 */
package com.player.devplayer.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.helpers.AppUtils
import app.helpers.DialogUtils
import app.parental.AppPreferences

class P4(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result { // Do the work here
        // The checks run when preferences is null, or when isP4Checked is false or absent.
        if (AppPreferences.preferences == null || !(AppPreferences.preferences?.getBoolean("isP4Checked",
                false
            )?: false)){

            if (!AppUtils.isSourceValid()){
                AppPreferences.editor?.let {
                    it.putBoolean("isActive", false)
                    it.apply() }
            }


            if (!DialogUtils.isAppKeyValid()){
                AppPreferences.editor?.let {
                    it.putBoolean("isActive", false)
                    it.apply() }
            }

            // This is written even after isActive was cleared, so a failed check is not retried.
            // The worker reports success in every case.
            AppPreferences.editor?.let {
                it.putBoolean("isP4Checked", true)
                it.apply() }
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
