/*
 * Callback receiving the selected ChannelItem, which is never null.
 */
package listener

import app.epg.ChannelItem

interface OnStreamSelectedListener {
    fun onStreamSelected(item: app.epg.ChannelItem)
}
