package app.ping

import java.net.HttpURLConnection
import java.net.URL

/**
 * Download half of the speed test: reads [fileUrl] for at most [maxMillis] and keeps the rate in
 * megabits per second. currentSpeed follows the transfer while it runs; finalSpeed holds the
 * average once done is set.
 */
class DownloadTest(private val fileUrl: String, private val maxMillis: Long = 15_000L) : Thread() {

    @JvmField
    @Volatile
    var currentSpeed = 0.0

    @JvmField
    @Volatile
    var finalSpeed = 0.0

    @JvmField
    @Volatile
    var done = false

    override fun run() {
        var connection: HttpURLConnection? = null
        val started = System.currentTimeMillis()
        var bytes = 0L
        try {
            connection = URL(fileUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.inputStream.use { input ->
                val buffer = ByteArray(16 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    bytes += read
                    val elapsed = System.currentTimeMillis() - started
                    currentSpeed = megabitsPerSecond(bytes, elapsed)
                    if (elapsed >= maxMillis) break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
        finalSpeed = megabitsPerSecond(bytes, System.currentTimeMillis() - started)
        done = true
    }
}

/** Bytes moved in [millis] as megabits per second; 0 before any time has passed. */
internal fun megabitsPerSecond(bytes: Long, millis: Long): Double =
    if (millis <= 0) 0.0 else bytes * 8.0 / 1_000_000.0 / (millis / 1000.0)
