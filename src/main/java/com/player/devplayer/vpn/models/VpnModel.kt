/*
 * Carries one server's details in mutable fields that default to empty strings and zero, and
 * flattens them into an Android Parcel and back. Writing and reading must visit the fields in the
 * same order, since a Parcel is read by position.
 */
package com.player.devplayer.vpn.models

import android.os.Parcel
import android.os.Parcelable

class VpnModel() : Parcelable {
    var serverId: Int = 0
    var serverName: String = ""
    var countryCode: String = ""
    var ipAddress: String = ""
    var configName: String = ""
    var username: String = ""
    var port: Int = 0
    var flagUrl: String = ""

    // Implement Parcelable interface manually
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serverId)
        dest.writeString(serverName)
        dest.writeString(countryCode)
        dest.writeString(ipAddress)
        dest.writeString(configName)
        dest.writeString(username)
        dest.writeInt(port)
        dest.writeString(flagUrl)
    }

    /**
     * The companion is named CREATOR, which Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VpnModel> {
        override fun createFromParcel(parcel: Parcel): VpnModel = VpnModel(parcel)
        override fun newArray(size: Int): Array<VpnModel?> = arrayOfNulls(size)
    }

    // Constructor for creating from Parcel
    constructor(parcel: Parcel) : this() {
        serverId = parcel.readInt()
        // A null read back becomes an empty string, matching the field defaults.
        serverName = parcel.readString() ?: ""
        countryCode = parcel.readString() ?: ""
        ipAddress = parcel.readString() ?: ""
        configName = parcel.readString() ?: ""
        username = parcel.readString() ?: ""
        port = parcel.readInt()
        flagUrl = parcel.readString() ?: ""
    }
}
