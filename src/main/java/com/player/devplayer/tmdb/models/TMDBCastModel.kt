/*
 * Holds a TMDB person's fields and carries them across Parcel boundaries. writeToParcel writes the
 * eight fields in a fixed order, and the Parcel constructor reads them back in that same order,
 * with CREATOR as the entry point the platform uses. A subclass parcelled through these methods
 * writes and restores only these fields.
 */
package com.player.devplayer.tmdb.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A TMDB person: an entry of a title's cast list, and the base of the person details answer
 * (person/{id}). Property names are the TMDB JSON keys.
 */
open class TMDBCastModel() : Parcelable {

    /**
     * The nullable Ints go through writeValue and readValue, so a missing id or gender survives
     * the round trip as null.
     */
    var id: Int? = null
    var name: String? = null
    var gender: Int? = null
    var known_for_department: String? = null
    var profile_path: String? = null
    var biography: String? = null
    var birthday: String? = null
    var place_of_birth: String? = null

    /**
     * Reads must follow the order in writeToParcel exactly; a field added in one place but not the
     * other shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        gender = parcel.readValue(Int::class.java.classLoader) as? Int
        known_for_department = parcel.readString()
        profile_path = parcel.readString()
        biography = parcel.readString()
        birthday = parcel.readString()
        place_of_birth = parcel.readString()
    }

    override fun describeContents(): Int = 0

    /** Same order as the Parcel constructor. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(gender)
        parcel.writeString(known_for_department)
        parcel.writeString(profile_path)
        parcel.writeString(biography)
        parcel.writeString(birthday)
        parcel.writeString(place_of_birth)
    }

    class TMDBCastModelCreator : Parcelable.Creator<TMDBCastModel> {
        override fun createFromParcel(parcel: Parcel): TMDBCastModel = TMDBCastModel(parcel)

        override fun newArray(size: Int): Array<TMDBCastModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMDBCastModel> = TMDBCastModelCreator()
    }
}
