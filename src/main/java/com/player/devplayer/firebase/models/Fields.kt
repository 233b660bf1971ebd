/*
 * Holds a set of settings read from JSON, each wrapped in a typed value object, and flattens them
 * into a Parcel so the whole set can be passed through an Intent or Bundle. writeToParcel and
 * createFromParcel must walk the fields in the same order. The eight StringValue fields come
 * first, each behind an int presence flag, and the three flag fields follow as self-describing
 * parcelables. Adding, removing or reordering a field means changing both methods together, or
 * every later field is read from the wrong position.
 */
package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Fields(
    @field:SerializedName("dns")
    val dns: StringValue? = null,
    // Gson refuses a class with two fields under one JSON name, so status has its own key.
    @field:SerializedName("status")
    val status: StringValue? = null,
    @field:SerializedName("p_name")
    val pName: StringValue? = null,
    @field:SerializedName("pEnd")
    val pEnd: StringValue? = null,
    @field:SerializedName("p3")
    val p3: StringValue? = null,
    @field:SerializedName("mobAdId")
    val mobAdId: StringValue? = null,
    @field:SerializedName("fbAdId")
    val fbAdId: StringValue? = null,
    @field:SerializedName("app_sort")
    val appSort: StringValue? = null,
    @field:SerializedName("isGoogleLol")
    val isGoogleLol: BooleanValue? = null,
    @field:SerializedName("isMediation")
    val isMediation: BooleanValue? = null,
    @field:SerializedName("IsImmediateUpdate")
    val IsImmediateUpdate: IntegerValue? = null
) : Parcelable {

    /**
     * For each nullable StringValue, an int 0 marks null and an int 1 is followed by its string.
     * For example, dns null and status "on" writes 0, then 1, then "on".
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (dns == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dns.writeToParcel(out, flags)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            status.writeToParcel(out, flags)
        }
        if (pName == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pName.writeToParcel(out, flags)
        }
        if (pEnd == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pEnd.writeToParcel(out, flags)
        }
        if (p3 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            p3.writeToParcel(out, flags)
        }
        if (mobAdId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mobAdId.writeToParcel(out, flags)
        }
        if (fbAdId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fbAdId.writeToParcel(out, flags)
        }
        if (appSort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appSort.writeToParcel(out, flags)
        }
        // writeParcelable records the class name before the contents and writes its own null
        // marker, so these three need no presence flag.
        out.writeParcelable(isGoogleLol, flags)
        out.writeParcelable(isMediation, flags)
        out.writeParcelable(IsImmediateUpdate, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fields> {
        override fun createFromParcel(parcel: Parcel): Fields {
            // Arguments are read by position in constructor order, so this list must mirror the
            // write sequence exactly. The first int decides whether a dns string is read at all,
            // and the last three use this class's loader to resolve the recorded class names.
            return Fields(
                if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StringValue.createFromParcel(parcel),
                parcel.readParcelable(Fields::class.java.classLoader),
                parcel.readParcelable(Fields::class.java.classLoader),
                parcel.readParcelable(Fields::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Fields?> {
            return arrayOfNulls(size)
        }
    }
}
