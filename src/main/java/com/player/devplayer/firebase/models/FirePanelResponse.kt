/*
 * Wraps an optional FirebaseDNS under the JSON key fields and parcels it as a presence int. When
 * the value is present, the int is followed by the nested dns value.
 */
package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FirePanelResponse(
    @field:SerializedName("fields")
    val fields: FirebaseDNS? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (fields == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fields.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirePanelResponse> {
        override fun createFromParcel(parcel: Parcel): FirePanelResponse {
            // A leading 0 yields a response with null fields. Any other int means
            // FirebaseDNS.createFromParcel must consume the next entries.
            return FirePanelResponse(
                if (parcel.readInt() == 0) null else FirebaseDNS.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FirePanelResponse?> {
            return arrayOfNulls(size)
        }
    }
}
