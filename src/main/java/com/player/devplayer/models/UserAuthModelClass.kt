/*
 * Pairs the user and server details of one response and parcels them as two optional parts. Each
 * part is written as a 0/1 presence flag followed, when the flag is 1, by that part's own fields.
 * The creator reads each flag and hands the rest of the parcel to the matching CREATOR.
 */
package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserAuthModelClass(
    @SerializedName("user_info")
    var userInfo: UserInfo? = null,

    @SerializedName("server_info")
    var serverInfo: ServerInfo? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (userInfo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            userInfo!!.writeToParcel(out, flags)
        }

        if (serverInfo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            serverInfo!!.writeToParcel(out, flags)
        }
    }
    class UserAuthModelCreator : Parcelable.Creator<UserAuthModelClass> {
        override fun createFromParcel(parcel: Parcel): UserAuthModelClass =
            UserAuthModelClass(
                if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServerInfo.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<UserAuthModelClass?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAuthModelClass> =
            UserAuthModelCreator()
    }
}
