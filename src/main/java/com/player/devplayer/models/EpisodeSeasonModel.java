/*
 * Carries one series episode between the network, the database, the backup file and the screens.
 * Gson fills the fields through their SerializedName keys, the getters and setters expose them to
 * the rest of the app, and the Parcelable part lets an episode travel inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same kind of read and write, because a Parcel stores no names. Two getters replace null with an
 * empty string, so callers of getUserId and getEpisodeNum never see null.
 */
package com.player.devplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One episode of a series: filled from the panel's get_series_info answer (ApiHelper), from
 * table_series_recent_watch (RecentWatchDbHelper) and from a backup file (Gson, keys as written by
 * BackUpRecentSeries). episodeId is the panel's episode "id", used in the play URL
 * series/{user}/{pass}/{episodeId}.{containerExtension}.
 */
public class EpisodeSeasonModel implements Parcelable {

    /**
     * Integer rather than int, so an episode without an id stays null instead of 0; the parcel
     * code keeps that null through writeValue and readValue.
     */
    @SerializedName("id")
    private Integer episodeId;

    @SerializedName("series_id")
    private String seriesId;

    @SerializedName("category_id")
    private String categoryId;

    /**
     * Starts as an empty string, but a setter or the parcel constructor can still store null;
     * getUserId maps that back to an empty string.
     */
    @SerializedName("userid")
    private String userId = "";

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    private String name;

    /**
     * Kept as text; it has the same empty-string default, and getEpisodeNum applies the same null
     * mapping.
     */
    @SerializedName("episode_num")
    private String episodeNum = "";

    @SerializedName("season")
    private Integer seasonNumber;

    @SerializedName("container_extension")
    private String containerExtension;

    @SerializedName("added")
    private String added;

    @SerializedName("stream_icon")
    private String streamIcon;

    @SerializedName("movie_image")
    private String movieImage;

    @SerializedName("plot")
    private String plot;

    @SerializedName("casts")
    private String cast;

    @SerializedName("rating")
    private String rating;

    @SerializedName("duration")
    private String duration;

    @SerializedName("releasedate")
    private String releaseDate;

    @SerializedName("backdrop_path")
    private String backdropPath;

    /** Playback position in milliseconds. */
    @SerializedName("watchtime")
    private long watchTime;

    /**
     * A no-argument constructor, so Gson can create the object with the field defaults above in
     * place before it fills in the JSON values.
     */
    public EpisodeSeasonModel() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected EpisodeSeasonModel(Parcel in) {
        // readValue with Integer's class loader returns the Integer, or null, exactly as
        // writeValue wrote it; a plain readInt could not represent a missing id.
        episodeId = (Integer) in.readValue(Integer.class.getClassLoader());
        seriesId = in.readString();
        categoryId = in.readString();
        userId = in.readString();
        title = in.readString();
        name = in.readString();
        episodeNum = in.readString();
        seasonNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        containerExtension = in.readString();
        added = in.readString();
        streamIcon = in.readString();
        movieImage = in.readString();
        plot = in.readString();
        cast = in.readString();
        rating = in.readString();
        duration = in.readString();
        releaseDate = in.readString();
        backdropPath = in.readString();
        // The long is read last because writeToParcel writes it last. A new field must go at the
        // same position in both methods, or every later field is read shifted.
        watchTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(episodeId);
        dest.writeString(seriesId);
        dest.writeString(categoryId);
        dest.writeString(userId);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(episodeNum);
        // seasonNumber uses writeValue like episodeId, so a null season also survives the round
        // trip.
        dest.writeValue(seasonNumber);
        dest.writeString(containerExtension);
        dest.writeString(added);
        dest.writeString(streamIcon);
        dest.writeString(movieImage);
        dest.writeString(plot);
        dest.writeString(cast);
        dest.writeString(rating);
        dest.writeString(duration);
        dest.writeString(releaseDate);
        dest.writeString(backdropPath);
        dest.writeLong(watchTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling, so it must keep this
     * name and stay public.
     */
    public static final Creator<EpisodeSeasonModel> CREATOR = new Creator<EpisodeSeasonModel>() {
        @Override
        public EpisodeSeasonModel createFromParcel(Parcel in) {
            return new EpisodeSeasonModel(in);
        }

        @Override
        public EpisodeSeasonModel[] newArray(int size) {
            return new EpisodeSeasonModel[size];
        }
    };

    public Integer getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUserId() {
        // Returns an empty string for a null id, for example after a parcel round trip of an
        // object whose userId was set to null.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEpisodeNum() {
        return episodeNum == null ? "" : episodeNum;
    }

    /** Other name the comparators use for [getEpisodeNum]. */
    public String getEpisodeNumber() {
        return getEpisodeNum();
    }

    public void setEpisodeNum(String episodeNum) {
        this.episodeNum = episodeNum;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
}
