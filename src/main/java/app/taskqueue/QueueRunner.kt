/*
 * Worker loop that drains a TaskQueue: each task is taken under the pool's lock, run outside it,
 * and the loop exits when nextTask returns null. With FINE logging on, each run is timed with the
 * backend's nanoTime and logged as starting, then as finished or failed.
 */
package app.taskqueue

import java.util.logging.Level

internal class QueueRunner(private val pool: TaskQueue) : Runnable {
    override fun run() {
        while (true) {
            val task = synchronized(pool) {
                pool.nextTask()
            } ?: return
            val logger = pool.logger
            val taskQueue = task.queue!!
            val loggingEnabled = logger.isLoggable(Level.FINE)
            // The value -1 only means no start time; it is read only when logging is enabled, and
            // that same branch overwrites it.
            var startNs: Long = -1
            if (loggingEnabled) {
                startNs = taskQueue.pool.backend.nanoTime()
                log(logger, task, taskQueue, "starting")
            }
            // Set only after runTask returns, so the finally block can tell a throw from a normal
            // return without catching the exception.
            var completedNormally = false
            try {
                pool.runTask(task)
                completedNormally = true
            } finally {
                if (!completedNormally) {
                    try {
                        // Schedule this runner again before the failure propagates.
                        synchronized(pool) {
                            pool.backend.requeue(pool, this)
                        }
                    } finally {
                        if (loggingEnabled) {
                            val elapsedNs = taskQueue.pool.backend.nanoTime() - startNs
                            log(logger, task, taskQueue, "failed a run in ${formatDuration(elapsedNs)}")
                        }
                    }
                }
            }
            if (loggingEnabled) {
                val elapsedNs = taskQueue.pool.backend.nanoTime() - startNs
                log(logger, task, taskQueue, "finished run in ${formatDuration(elapsedNs)}")
            }
        }
    }
}
