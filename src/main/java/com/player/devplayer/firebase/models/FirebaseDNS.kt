/*
 * Carries only the dns entry of a JSON fields object, a narrower view than Fields. It parcels that
 * entry with the same 0/1 presence int that Fields uses for its nullable strings.
 */
package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FirebaseDNS(
    @field:SerializedName("dns")
    val dns: StringValue? = null
) : Parcelable {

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
            // With flag 1, the following string entry is always read back, even when the wrapped
            // string itself was null.
            return FirebaseDNS(if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FirebaseDNS?> {
            return arrayOfNulls(size)
        }
    }
}
