/*
 * Top-level holder for a parsed Fields object under the JSON key fields. It parcels that object as
 * a presence int, followed when present by all of the entries of Fields in their fixed order.
 */
package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User(
    @field:SerializedName("fields")
    val fields: Fields? = null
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

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // A 0 flag gives a User with null fields and reads nothing further from the Parcel.
            return User(
                if (parcel.readInt() == 0) null else Fields.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
