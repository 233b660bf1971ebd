package com.player.devplayer.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the panel's get_short_epg and get_simple_data_table answers.
 */
class SingleEPGModel {

    @SerializedName("epg_listings")
    var epgListings: ArrayList<EpgListing>? = null
}
