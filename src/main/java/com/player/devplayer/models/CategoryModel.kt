/*
 * Represents a category read from JSON (id, name, type and user id) plus local state: a selection
 * flag, a tag, a position and a hidden flag. The Parcel constructor reads every field in the same
 * order that writeToParcel writes them. Identity rests only on categoryId and hidden, so changes
 * to the name, type or selection leave equals and hashCode unchanged.
 */
package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CategoryModel() : Parcelable {

    @SerializedName("category_id")
    var categoryId: String? = null
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("category_name")
    var categoryName: String? = null
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("category_type")
    var categoryType: String? = null
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("userid")
    var userId: String = ""
        get() = field
        set(value) {
            field = value
        }

    var selected: Boolean = false

    var tag: String? = ""

    var position = 0

    var hidden: Boolean = false

    constructor(parcel: Parcel) : this() {
        categoryId = parcel.readString()
        categoryName = parcel.readString()
        categoryType = parcel.readString()
        // Booleans travel as a single byte, 1 or 0.
        selected = parcel.readByte() != 0.toByte()
        tag = parcel.readString()
        // readString returns a nullable String, and the -1 fallback keeps userId non-null if the
        // parcel holds null.
        userId = parcel.readString() ?: "-1"
        position = parcel.readInt()
        hidden = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryType)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(tag)
        parcel.writeString(userId)
        parcel.writeInt(position)
        parcel.writeByte(if (hidden) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // Comparing exact classes means a subclass instance never equals a CategoryModel.
        if (javaClass != other?.javaClass)
            return false
        other as CategoryModel
        // Equality needs both categoryId and hidden to match.
        return other.categoryId == this.categoryId && other.hidden == hidden
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares. For example, a null id with hidden
        // false gives 31 * 0 + 1237 = 1237, using Boolean's JVM hash.
        return 31 * (categoryId?.hashCode() ?: 0) + hidden.hashCode()
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CategoryModel> {

        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
