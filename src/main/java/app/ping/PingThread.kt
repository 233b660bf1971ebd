/*
 * Runs the system ping six times against host on its own thread. It records the last reply time in
 * latency and the summary average in avgLatency, then sets done so a poller can tell it finished.
 */
package app.ping

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class PingThread : Thread {
    var host = ""
    var latency = 0.0
    private val count = 6
    var avgLatency = 0.0
    var done = false

    constructor(name: String) : super() {
        this.host = name

        val pingResults: MutableMap<String, String> = HashMap()
    }

    override fun run() {
        try {
            val builder = ProcessBuilder("ping", "-c$count", host)
            builder.redirectErrorStream(true)
            val p = builder.start()

            val stdInput = BufferedReader(InputStreamReader(p.inputStream))
            try {
            var input: String

            // Reads the per-reply lines until the summary line starting with "rtt "
            do {
                input = stdInput.readLine()
                if (input.contains("icmp_seq")) {
                    val split = input.split(" ")
                    // Example: a line ending in time=12.4 ms gives the second-to-last token
                    // time=12.4, stored as 12.4.
                    latency = split[split.size - 2].replace("time=", "").toDouble()
                }
            } while (!input.startsWith("rtt "))
            val mdev = input.split("/")
            // From rtt min/avg/max/mdev = 1.1/2.2/3.3/0.4 ms, splitting on slashes puts the
            // average 2.2 at index 4.
            avgLatency = mdev[4].toDouble()
            p.waitFor()
            } finally {
                stdInput.close()
                p.destroy()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached after any caught failure too, so done flips even when parsing fails.
        done = true
    }
}
