package com.player.devplayer.models.codeactivator

import com.google.gson.annotations.SerializedName

/**
 * Answer of the activation server (index.php/api/key_activation): a message and, for a valid
 * code, the account and its servers.
 */
class Authentication {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("username")
        var username: String? = null

        @SerializedName("password")
        var password: String? = null

        @SerializedName("servers")
        var servers: List<String> = emptyList()
    }
}
