package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import y8.b_2

data class FirebaseDNS(
    @field:b_2("dns")
    val dns: StringValue? = null
) : Parcelable {

    /**
     * An int 0 means there is no dns. Otherwise 1 is followed by the StringValue's string, and a
     * null inner string reads back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (dns == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dns.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirebaseDNS> {
        override fun createFromParcel(parcel: Parcel): FirebaseDNS {
            return FirebaseDNS(if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FirebaseDNS?> {
            return arrayOfNulls(size)
        }
    }
}
