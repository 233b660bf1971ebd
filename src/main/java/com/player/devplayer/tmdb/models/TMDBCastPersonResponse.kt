package com.player.devplayer.tmdb.models

import com.google.gson.annotations.SerializedName

/**
 * TMDB person/{id}?append_to_response=images: the person's details plus the profile images.
 * personImages is filled by ApiRepository with the image paths joined by commas.
 */
class TMDBCastPersonResponse : TMDBCastModel() {

    @SerializedName("images")
    var images: Images? = null

    @Transient
    var personImages: String? = null

    class Images {
        @SerializedName("profiles")
        var profiles: ArrayList<Profile>? = null
    }

    class Profile {
        @SerializedName("file_path")
        var filePath: String? = null
    }
}
