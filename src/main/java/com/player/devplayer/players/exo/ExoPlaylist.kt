package com.player.devplayer.players.exo

import com.player.devplayer.models.CategoryModel

/**
 * The live categories the player's category dialog steps through. PlayerActivity.categories reads
 * and writes this same list.
 */
object ExoPlaylist {
    @JvmField
    var items: ArrayList<CategoryModel> = ArrayList()
}
