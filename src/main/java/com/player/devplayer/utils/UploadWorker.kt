/*
 * Builds an API service for a fixed base address and queues a getClient request. UploadCallback
 * handles its response asynchronously.
 */
package com.player.devplayer.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.net.ApiClientFactory
import app.net.ApiService
import app.parental.AppPreferences
import callbacks.UploadCallback

class UploadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result { // Do the work here


        try {
            val apiService = ApiClientFactory.createApiService(  "https://firestore.googleapis.com/v1/projects//databases/(default)/documents/").create(ApiService::class.java)

            val call = apiService?.getClient("")
            // doWork returns success right after enqueueing, before any response arrives.
            call?.enqueue(UploadCallback())
        }catch (e : Exception){
            e.printStackTrace()

            // Only a failure while building or queueing the call resets statusChecked here. Errors
            // from the request itself go to UploadCallback.
            AppPreferences.editor?.let {
                it.putBoolean("statusChecked", false)
                it.apply() }
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
