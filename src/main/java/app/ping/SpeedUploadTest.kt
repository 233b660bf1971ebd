package app.ping

import java.net.HttpURLConnection
import java.net.URL

/**
 * Upload half of the speed test: posts [totalBytes] of filler to [uploadUrl] in chunks and keeps
 * the rate in megabits per second. getSpeed() follows the transfer while it runs; finalSpeed holds
 * the average once done is set.
 */
class SpeedUploadTest(private val uploadUrl: String, private val totalBytes: Int = 4 * 1024 * 1024) : Thread() {

    @Volatile
    private var speed = 0.0

    @JvmField
    @Volatile
    var finalSpeed = 0.0

    @JvmField
    @Volatile
    var done = false

    fun getSpeed(): Double = speed

    override fun run() {
        var connection: HttpURLConnection? = null
        val started = System.currentTimeMillis()
        var sent = 0L
        try {
            connection = URL(uploadUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.doOutput = true
            connection.requestMethod = "POST"
            connection.setFixedLengthStreamingMode(totalBytes)
            val chunk = ByteArray(16 * 1024)
            connection.outputStream.use { output ->
                while (sent < totalBytes) {
                    val size = minOf(chunk.size.toLong(), totalBytes - sent).toInt()
                    output.write(chunk, 0, size)
                    sent += size
                    speed = megabitsPerSecond(sent, System.currentTimeMillis() - started)
                }
            }
            connection.responseCode
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
        finalSpeed = megabitsPerSecond(sent, System.currentTimeMillis() - started)
        done = true
    }
}
