package app.tasks

import com.player.devplayer.players.viewmodels.AutoPlayViewModel

/**
 * The auto-play countdown of AutoPlayDialog: each run moves the progress (0 to 100, shown by the
 * dialog's progress button through speedLiveData) on by `step` and posts itself again on the view
 * model's main handler; at 100 it reports the end through enabledLiveData. Cancelled by
 * AutoPlayViewModel.cancelPendingTask, which removes it from that handler.
 */
class AutoPlayTask(val step: Int, val viewModel: AutoPlayViewModel) : Runnable {

    override fun run() {
        viewModel.retryCount += step
        val progress = viewModel.retryCount.coerceAtMost(MAX_PROGRESS)
        viewModel.speedLiveData.value = progress.toFloat()
        if (progress >= MAX_PROGRESS) {
            viewModel.pendingTask = null
            viewModel.enabledLiveData.value = true
        } else {
            viewModel.mainHandler.postDelayed(this, TICK_MS)
        }
    }

    companion object {
        const val MAX_PROGRESS = 100
        const val TICK_MS = 100L
    }
}
