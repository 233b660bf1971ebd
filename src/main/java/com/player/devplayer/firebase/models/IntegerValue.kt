/*
 * Wraps one nullable integer under the key integerValue and parcels it with writeValue. writeValue
 * stores a type tag ahead of the value, so null survives the round trip.
 */
package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntegerValue(
    @field:SerializedName("integerValue")
    val integerValue: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(integerValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntegerValue> {
        override fun createFromParcel(parcel: Parcel): IntegerValue {
            // A null tag gives null here, not the constructor's default of 0. as? turns any
            // non-Int value into null instead of throwing.
            return IntegerValue(
                parcel.readValue(Int::class.java.classLoader) as? Int
            )
        }

        override fun newArray(size: Int): Array<IntegerValue?> {
            return arrayOfNulls(size)
        }
    }
}
