package com.player.devplayer.tmdb.models

import com.google.gson.annotations.SerializedName

/**
 * TMDB details of a movie or series (with credits), used to fill the fields the panel left empty.
 * Names without a SerializedName are the TMDB JSON keys.
 */
class TMDBInfoModel {

    var overview: String? = null
    var backdrop_path: String? = null
    var poster_path: String? = null
    var runtime: Int? = null
    var popularity: Double? = null

    @SerializedName("release_date")
    var releaseDate: String? = null

    var director: String? = null

    /** Display text of the running time. */
    var duration: String? = null

    var genres: ArrayList<Genre>? = null

    var credits: Credits? = null

    class Genre {
        var name: String? = null
    }

    class Credits {
        @SerializedName("cast")
        var castList: ArrayList<TMDBCastModel>? = null
    }
}
