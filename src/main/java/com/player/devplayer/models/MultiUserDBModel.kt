package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One saved profile (row of multi_users): p1 = username, p2 = password, p3 = server url or M3U
 * url, name = profile name, type = login type, userid = row id as text.
 */
class MultiUserDBModel() : Parcelable {

    var userid: String? = null
    var name: String? = null
    var type: String? = null
    var p1: String? = null
    var p2: String? = null
    var p3: String? = null

    constructor(parcel: Parcel) : this() {
        userid = parcel.readString()
        name = parcel.readString()
        type = parcel.readString()
        p1 = parcel.readString()
        p2 = parcel.readString()
        p3 = parcel.readString()
    }

    override fun describeContents(): Int = 0

    /** Same order as the Parcel constructor. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userid)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(p1)
        parcel.writeString(p2)
        parcel.writeString(p3)
    }

    class MultiUserDBModelCreator : Parcelable.Creator<MultiUserDBModel> {
        override fun createFromParcel(parcel: Parcel): MultiUserDBModel = MultiUserDBModel(parcel)

        override fun newArray(size: Int): Array<MultiUserDBModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiUserDBModel> = MultiUserDBModelCreator()
    }
}
