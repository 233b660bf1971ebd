/*
 * Holds the account details of a login response, which Gson maps from the keys in each
 * @SerializedName, and parcels them as ten values. writeToParcel writes them in declaration order.
 * UserInfoCreator passes its reads positionally to the constructor, so both lists must follow the
 * constructor's parameter order.
 */
package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, its equals, hashCode, copy and toString cover all ten constructor
 * properties.
 */
data class UserInfo(
    @SerializedName("username")
    var username: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("auth")
    var auth: Int = 0,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("exp_date")
    var expDate: String? = null,

    @SerializedName("is_trial")
    var isTrial: String? = null,

    @SerializedName("active_cons")
    var activeCons: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("max_connections")
    var maxConnections: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(message)
        // auth is the only Int, written with writeInt and read back with readInt as the fourth
        // value.
        parcel.writeInt(auth)
        parcel.writeString(status)
        parcel.writeString(expDate)
        parcel.writeString(isTrial)
        parcel.writeString(activeCons)
        parcel.writeString(createdAt)
        parcel.writeString(maxConnections)
    }
    class UserInfoCreator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo =
            UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = UserInfoCreator()
    }
}
