/*
 * Wraps a single JSON boolean under the key booleanValue and carries it across a Parcel as one
 * byte, so it can travel inside Fields between Android components.
 */
package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BooleanValue(
    @field:SerializedName("booleanValue")
    val booleanValue: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (booleanValue) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BooleanValue> {
        override fun createFromParcel(parcel: Parcel): BooleanValue {
            // Any nonzero byte reads back as true, which matches the 1 or 0 that writeToParcel
            // writes.
            return BooleanValue(parcel.readByte() != 0.toByte())
        }

        override fun newArray(size: Int): Array<BooleanValue?> {
            return arrayOfNulls(size)
        }
    }
}
