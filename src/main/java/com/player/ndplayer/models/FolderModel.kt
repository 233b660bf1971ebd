package com.player.ndplayer.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A folder of local media files: its id and name (as MediaStore reports the bucket), path, number
 * of media files and the media type it was listed for ("type_video" / "type_audio").
 */
class FolderModel(
    var folderId: String = "",
    var folderName: String = "",
    var folderPath: String = "",
    var totalItem: Int = 0,
    var type: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Same order as createFromParcel. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(folderId)
        parcel.writeString(folderName)
        parcel.writeString(folderPath)
        parcel.writeInt(totalItem)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<FolderModel> {
        override fun createFromParcel(parcel: Parcel): FolderModel = FolderModel(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<FolderModel?> = arrayOfNulls(size)
    }
}
