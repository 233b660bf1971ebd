/*
 * Serializable programme entry bound to a programme XML root element. Because strict is false,
 * Simple XML skips any elements and attributes that the class does not map.
 */
package app.epg

import java.io.Serializable
import org.simpleframework.xml.Root

@Root(name = "programme", strict = false)
class Programme : Serializable {

    var stop: String? = null

    var title: String? = null

    var start: String? = null

    var channel: String? = null

    var description: String? = null

    /**
     * Both timestamps default to 0; the class never derives them from the start or stop strings.
     */
    var startTimestamp: Long = 0

    var stopTimestamp: Long = 0

    override fun toString(): String {
        return "ClassPojo [stop = $stop,  title = $title, category = null, episode-num = null, date = null, country = null, icon = null, sub-title = null,desc = $description, start = $start, channel = $channel]"
    }
}
