package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The panel's "server_info" block of the login answer. No field of it is read by the app (the
 * server address used is the one the user logged in with), so it carries none.
 */
class ServerInfo() : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    class ServerInfoCreator : Parcelable.Creator<ServerInfo> {
        override fun createFromParcel(parcel: Parcel): ServerInfo = ServerInfo()

        override fun newArray(size: Int): Array<ServerInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerInfo> = ServerInfoCreator()
    }
}
