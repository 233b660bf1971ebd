package com.player.devplayer.firebase.models

import android.os.Parcel
import android.os.Parcelable
import y8.b_2

data class Fields(
    @field:b_2("dns")
    val dns: StringValue? = null,
    @field:b_2("p_name")
    val status: StringValue? = null,
    @field:b_2("p_name")
    val pName: StringValue? = null,
    @field:b_2("pEnd")
    val pEnd: StringValue? = null,
    @field:b_2("p3")
    val p3: StringValue? = null,
    @field:b_2("mobAdId")
    val mobAdId: StringValue? = null,
    @field:b_2("fbAdId")
    val fbAdId: StringValue? = null,
    @field:b_2("app_sort")
    val appSort: StringValue? = null,
    @field:b_2("isGoogleLol")
    val isGoogleLol: BooleanValue? = null,
    @field:b_2("isMediation")
    val isMediation: BooleanValue? = null,
    @field:b_2("IsImmediateUpdate")
    val IsImmediateUpdate: IntegerValue? = null
) : Parcelable {

    /**
     * The write order is the parcel format. createFromParcel reads the same eleven values in this
     * exact order, so reordering either side shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable StringValue gets an int presence flag. 0 means null; 1 is followed by its
        // string written inline, with no class name.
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
        // writeParcelable records the class name and handles null itself, so these three need no
        // presence flag.
        out.writeParcelable(isGoogleLol, flags)
        out.writeParcelable(isMediation, flags)
        out.writeParcelable(IsImmediateUpdate, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fields> {
        /**
         * A flag of 0 yields null. Any other value means a StringValue follows.
         */
        override fun createFromParcel(parcel: Parcel): Fields {
            // The arguments are positional and must follow the write order: eight flagged strings,
            // then three parcelables.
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
