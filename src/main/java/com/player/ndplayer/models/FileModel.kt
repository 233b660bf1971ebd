/*
 * Carries one media file's display data, such as name, size, duration, path, folder and watch
 * position, and passes it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a parcel stores no
 * field names, so a new property must go at the same position in both.
 */
package com.player.ndplayer.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File

@Keep
data class FileModel(
    var name: String = "",
    var size: String = "",
    var duration: String = "",
    var path: String = "",
    var file: File? = null,
    var id: String = "",
    var watchTime: Long = 0,
    var type: String = "",
    var folderName: String = "",
    var folderId: String = "",
    var length: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(size)
        parcel.writeString(duration)
        parcel.writeString(path)
        // File is Serializable, so it goes through writeSerializable, and a null file comes back
        // as null.
        parcel.writeSerializable(file)
        parcel.writeString(id)
        parcel.writeLong(watchTime)
        parcel.writeString(type)
        parcel.writeString(folderName)
        parcel.writeString(folderId)
        // length is the only nullable string, so its read below has no !!.
        parcel.writeString(length)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileModel> {
        override fun createFromParcel(parcel: Parcel): FileModel {
            // Arguments follow the write order; the !! reads hold because writeToParcel writes
            // these strings from non-null properties.
            return FileModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as File?,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FileModel?> {
            return arrayOfNulls(size)
        }
    }
}
