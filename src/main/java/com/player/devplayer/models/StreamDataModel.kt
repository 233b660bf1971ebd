/*
 * Holds one stream entry that Gson fills from the JSON keys named in each @SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel writes every property in
 * one fixed order. The Parcel constructor, reached through StreamDataModelCreator, reads them back
 * in that same order, so the two lists must always change together. Equality and hashing look only
 * at streamId, so sets and maps treat two entries with the same id as one even when every other
 * field differs.
 */
package com.player.devplayer.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets Gson build instances through it, so initializers such
 * as "0" for tvArchive and watchtime stay in place when the JSON lacks those keys.
 */
class StreamDataModel() : Parcelable {

	@SerializedName("stream_id")
	var streamId: String?=""

	@SerializedName("series_id")
	var seriesId: String?=""

	@SerializedName("tv_archive")
	var tvArchive: String?="0"

	@SerializedName("watchtime")
	var watchtime: String?="0"

	@SerializedName("userid")
	var userId: String=""

	@SerializedName("name")
	var name: String?=null

	// True when no package name is set or it matches the primary package
	fun isPrimaryPackage() = packageName.isNullOrEmpty() || packageName.equals("com.exampleapp", ignoreCase = true)

	// Playback gate of the players: only streams of the primary package are played
	val isPlayable: Boolean get() = isPrimaryPackage()

	@SerializedName("stream_type")
	var streamType: String?=null

	@SerializedName("stream_icon")
	var streamIcon: String?=null

	@SerializedName("added")
	var added: String?=null

	@SerializedName("container_extension")
	var containerExtension: String?=null

	@SerializedName("plot")
	var plot: String?=null

	@SerializedName("cast")
	var cast: String?=null

	@SerializedName("director")
	var director: String?=null

	@SerializedName("genre")
	var genre: String?=null

	@SerializedName("releaseDate")
	var releaseDate: String?=null

	@SerializedName("rating")
	var rating: String?=null

	@SerializedName("rating_5based")
	var rating5Based: String?=null

	@SerializedName("youtube_trailer")
	var youtubeTrailer: String?=null

	@SerializedName("actors")
	var actors: String?=null

	@SerializedName("num")
	var num: Int=0

	@SerializedName("cover_big")
	var coverBig: String ?=null

	@SerializedName("cover")
	var cover: String?=null

	@SerializedName("description")
	var description: String?=null

	@SerializedName("duration")
	var duration: String?=null

	@SerializedName("movie_image")
	var movieImage: String?=null


	@SerializedName("category_id")
	var categoryId: String?=null

	@SerializedName("epg_channel_id")
	var epgChannelId: String?=null

	@SerializedName("category_name")
	var categoryName: String?=null


	var extraInfo: String?=null

	@SerializedName("last_modified")
	var lastModified: String?=null

	@SerializedName("playlist_category_id")
	var playlistCategoryId: String?=null

	var packageName: String?=null

	@SerializedName("tmdb_id")
	var tmdbId: Int?=null

	@SerializedName("category_ids")
	var categoryIds: IntArray?=null

	var extraField1: String?=null
	var extraField2: String?=null
	var extraCount1: Int=0
	var extraCount2: Int=0

	/**
	 * Each read consumes the next value, in exactly the order writeToParcel wrote them (name
	 * first, extraCount2 last), which differs from declaration order; adding, dropping or moving a
	 * read here without the same change there shifts every later value into the wrong property.
	 */
	constructor(parcel: Parcel) : this() {
		name = parcel.readString()
		streamType = parcel.readString()
		streamId = parcel.readString()
		streamIcon = parcel.readString()
		added = parcel.readString()
		containerExtension = parcel.readString()
		plot = parcel.readString()
		cast = parcel.readString()
		director = parcel.readString()
		genre = parcel.readString()
		releaseDate = parcel.readString()
		rating = parcel.readString()
		rating5Based = parcel.readString()
		youtubeTrailer = parcel.readString()
		actors = parcel.readString()
		num = parcel.readInt()
		coverBig = parcel.readString()
		cover = parcel.readString()
		description = parcel.readString()
		duration = parcel.readString()
		movieImage = parcel.readString()
		categoryId = parcel.readString()
		epgChannelId = parcel.readString()
		categoryName = parcel.readString()
		extraInfo = parcel.readString()
		seriesId = parcel.readString()
		lastModified = parcel.readString()
		tvArchive = parcel.readString()
		watchtime = parcel.readString()
		playlistCategoryId = parcel.readString()
		// A missing user id is read back as "-1"
		userId = parcel.readString() ?: "-1"
		packageName = parcel.readString()
		tmdbId = parcel.readValue(Int::class.java.classLoader) as? Int
		categoryIds = parcel.createIntArray()
		extraField1 = parcel.readString()
		extraField2 = parcel.readString()
		extraCount1 = parcel.readInt()
		extraCount2 = parcel.readInt()
	}

	override fun equals(other: Any?): Boolean {
		// Requires the exact class, so a subclass instance is never equal; after that only
		// streamId is compared, which also makes two entries whose streamId is null equal to each
		// other.
		return if (this === other) true
		else if (other?.javaClass != StreamDataModel::class.java) false
		else streamId == (other as StreamDataModel).streamId
	}

	/**
	 * The returned hash depends only on streamId, matching equals.
	 */
	override fun hashCode(): Int {
		// A null streamId hashes to 0, consistent with equals treating null ids as equal.
		return streamId?.hashCode() ?: 0
	}

	override fun toString(): String {
		// Shows only tvArchive and epgChannelId, so the output does not identify the stream by id
		// or name.
		return "StreamDataModel:{tvArchive=$tvArchive, epg_channel_id=$epgChannelId}"
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * This write order is the contract the Parcel constructor follows; flags is not used.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(streamType)
		parcel.writeString(streamId)
		parcel.writeString(streamIcon)
		parcel.writeString(added)
		parcel.writeString(containerExtension)
		parcel.writeString(plot)
		parcel.writeString(cast)
		parcel.writeString(director)
		parcel.writeString(genre)
		parcel.writeString(releaseDate)
		parcel.writeString(rating)
		parcel.writeString(rating5Based)
		parcel.writeString(youtubeTrailer)
		parcel.writeString(actors)
		parcel.writeInt(num)
		parcel.writeString(coverBig)
		parcel.writeString(cover)
		parcel.writeString(description)
		parcel.writeString(duration)
		parcel.writeString(movieImage)
		parcel.writeString(categoryId)
		parcel.writeString(epgChannelId)
		parcel.writeString(categoryName)
		parcel.writeString(extraInfo)
		parcel.writeString(seriesId)
		parcel.writeString(lastModified)
		parcel.writeString(tvArchive)
		parcel.writeString(watchtime)
		parcel.writeString(playlistCategoryId)
		parcel.writeString(userId)
		parcel.writeString(packageName)
		parcel.writeValue(tmdbId)
		parcel.writeIntArray(categoryIds)
		parcel.writeString(extraField1)
		parcel.writeString(extraField2)
		parcel.writeInt(extraCount1)
		parcel.writeInt(extraCount2)
	}

	class StreamDataModelCreator : Parcelable.Creator<StreamDataModel> {
		override fun createFromParcel(parcel: Parcel): StreamDataModel {

			// Delegates to the secondary constructor, which does all the reading.
			return StreamDataModel(parcel)

		}

		override fun newArray(size: Int): Array<StreamDataModel?> {

			return arrayOfNulls(size)
		}
	}

	companion object {

		@JvmField
		val CREATOR = StreamDataModelCreator()
	}
}
