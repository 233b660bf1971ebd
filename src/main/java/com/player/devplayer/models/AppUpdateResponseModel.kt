/*
 * Models the update service envelope: url, status_code and success are kept as strings, and the
 * update details are nested as an AppUpdateDataModel. The nested model is parcelled through its
 * own writeToParcel and rebuilt with its class loader so that its CREATOR can be found. equals and
 * hashCode cover all four fields, so two responses match only when every field, including the
 * nested data, matches.
 */
package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppUpdateResponseModel(
    @SerializedName("url")
    private var url: String? = null,
    @SerializedName("status_code")
    private var statusCode: String? = null,
    @SerializedName("success")
    private var success: String? = null,
    @SerializedName("data")
    private var data: AppUpdateDataModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(statusCode)
        parcel.writeString(success)
        // A null data is allowed here and comes back as null from readParcelable.
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUpdateResponseModel) return false

        if (url != other.url) return false
        if (statusCode != other.statusCode) return false
        if (success != other.success) return false
        // AppUpdateDataModel is a data class, so this compares its fields one by one.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so null fields add 0 instead
        // of throwing.
        var result = url.hashCode()
        result = 31 * result + statusCode.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppUpdateResponseModel(url=$url, status_code=$statusCode, success=$success, data=$data)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppUpdateResponseModel> {
            override fun createFromParcel(parcel: Parcel): AppUpdateResponseModel {
                return AppUpdateResponseModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(AppUpdateDataModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<AppUpdateResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
