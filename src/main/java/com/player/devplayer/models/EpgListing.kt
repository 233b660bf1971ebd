package com.player.devplayer.models

import com.google.gson.annotations.SerializedName

/**
 * One programme of a channel's guide. From the panel (get_short_epg, get_simple_data_table) the
 * title and description arrive Base64-encoded and start/end read "yyyy-MM-dd HH:mm:ss"; rows from
 * the local XMLTV table (EpgDatabase.getExternalEpg) carry plain text and set isExternalEpg.
 */
class EpgListing {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("start")
    var start: String? = null

    @SerializedName("end")
    var end: String? = null

    /** 1 when the panel keeps a catch-up recording of this programme. */
    @SerializedName("has_archive")
    var hasArchive: Int? = null

    /** True for listings read from the local XMLTV table, whose text is not Base64. */
    @Transient
    var isExternalEpg: Boolean = false

    /** Start of a local XMLTV listing, epoch milliseconds. */
    @Transient
    var externalStartTimeStamp: Long? = null

    /** End of a local XMLTV listing, epoch milliseconds. */
    @Transient
    var externalStopTimeStamp: Long? = null
}
