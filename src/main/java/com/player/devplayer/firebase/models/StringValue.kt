/*
 * Wraps one nullable string under the key stringValue, the form each text setting takes in Fields
 * and FirebaseDNS, and parcels it as a single string entry.
 */
package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StringValue(
    @field:SerializedName("stringValue")
    val stringValue: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stringValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringValue> {
        override fun createFromParcel(parcel: Parcel): StringValue {
            // readString returns null when null was written, so an absent stringValue stays
            // absent.
            return StringValue(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StringValue?> {
            return arrayOfNulls(size)
        }
    }
}
