/*
 * Pairs a stream entry with its category so that both travel in one Parcel. The Parcel constructor
 * reads the two nested objects in the order writeToParcel writes them, using each class's loader
 * to locate its CREATOR.
 */
package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable

class CategoryStreamModel() : Parcelable {

    var streamData: StreamDataModel? = null
    var category: CategoryModel? = null

    constructor(parcel: Parcel) : this() {
        streamData = parcel.readParcelable(StreamDataModel::class.java.classLoader)
        category = parcel.readParcelable(CategoryModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Either field may be null, and readParcelable gives back null for a null written here.
        parcel.writeParcelable(streamData, flags)
        parcel.writeParcelable(category, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryStreamModel> {

        override fun createFromParcel(parcel: Parcel): CategoryStreamModel {
            return CategoryStreamModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryStreamModel?> {
            return arrayOfNulls(size)
        }
    }
}
