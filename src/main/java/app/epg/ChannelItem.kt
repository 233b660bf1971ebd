/*
 * Mutable row data for one channel, with an optional icon and subtitle.
 */
package app.epg

import android.graphics.drawable.Drawable

class ChannelItem {
    var position: Int = 0
    var name: String = ""
    var group: String = ""
    var icon: Drawable? = null

    var subtitle: String? = null
}
