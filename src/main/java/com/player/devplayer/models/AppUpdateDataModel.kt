/*
 * Holds app update details that Gson fills from the keys dns, apkUrl, vn and vc, and passes them
 * between Android components as a Parcel. writeToParcel and createFromParcel must keep the same
 * field order, because Parcel values are read back by position.
 */
package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppUpdateDataModel(
    @SerializedName("dns")
    var dns: String? = null,
    @SerializedName("apkUrl")
    var apkUrl: String? = null,
    @SerializedName("vn")
    var versionName: String = "",
    @SerializedName("vc")
    var versionCode: Int = 1,
    var isAppUpdate: Boolean = false,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dns)
        out.writeString(apkUrl)
        out.writeString(versionName)
        out.writeInt(versionCode)
        // The flag is stored as an int, 1 for true and 0 for false, and read back as true for any
        // nonzero value.
        out.writeInt(if (isAppUpdate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateDataModel> = object : Parcelable.Creator<AppUpdateDataModel> {

            override fun createFromParcel(parcel: Parcel): AppUpdateDataModel {
                // The third string uses !! because versionName is non-null when written, so
                // readString returns it.
                return AppUpdateDataModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AppUpdateDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
