/*
 * Holds auto-play state that outlives configuration changes: UI speed and enabled flags, a retry
 * counter and one pending AutoPlayTask.
 */
package com.player.devplayer.players.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tasks.AutoPlayTask

class AutoPlayViewModel : ViewModel() {
    // LiveData channels
    val speedLiveData = MutableLiveData<Float>()
    val enabledLiveData = MutableLiveData<Boolean>()

    // Internal runtime state (not UI-bound)
    var retryCount = 0
    var pendingTask: AutoPlayTask? = null
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCleared() {
        cancelPendingTask()
    }

    /**
     * Removes the pending task from the main handler's queue, and does nothing when no task is
     * pending.
     */
    fun cancelPendingTask() {
        pendingTask?.let { task ->
            mainHandler?.removeCallbacks(task)
            pendingTask = null
        }
    }
}
