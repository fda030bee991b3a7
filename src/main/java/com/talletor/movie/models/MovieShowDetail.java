/*
 * Models a film's descriptive record: credits, synopsis, release and creation dates, several image
 * and trailer URLs, an optional star rating and a duration. Every field has a getter and setter.
 * The Parcelable code writes the eighteen strings first, then a presence byte plus value for the
 * nullable rating, then the duration, and the parcel constructor reads them back in the same
 * sequence.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieShowDetail implements Parcelable {

    private String EventId;
    private String Title;
    private String Type;
    private String Language;
    private String CensorRating;
    private String Genre;
    private String Writer;
    private String Music;
    private String Starring;
    private String Director;
    private String Synopsis;
    /**
     * ReleaseDate and CreatedOn are plain strings; no date parsing happens in this class.
     */
    private String ReleaseDate;
    private String ImageUrl;
    private String PosterUrl;
    private String LandscapeUrl;
    private String TrailerUrl;
    private String RBCNimageUrl;
    private String CreatedOn;
    /**
     * Boxed so a missing rating can be null; the parcel code marks that null with a presence byte.
     */
    private Double StarRating;
    /**
     * A primitive int, so an absent duration is simply 0 and needs no presence byte.
     */
    private int Duration;

    /**
     * Reads strictly in writeToParcel's order. Adding a field means putting the matching read and
     * write at the same position on both sides, or every later value shifts.
     */
    protected MovieShowDetail(Parcel in) {
        EventId = in.readString();
        Title = in.readString();
        Type = in.readString();
        Language = in.readString();
        CensorRating = in.readString();
        Genre = in.readString();
        Writer = in.readString();
        Music = in.readString();
        Starring = in.readString();
        Director = in.readString();
        Synopsis = in.readString();
        ReleaseDate = in.readString();
        ImageUrl = in.readString();
        PosterUrl = in.readString();
        LandscapeUrl = in.readString();
        TrailerUrl = in.readString();
        RBCNimageUrl = in.readString();
        CreatedOn = in.readString();
        // A 0 byte marks a null rating, and no double follows it. For example, a parcel holding
        // byte 1 and then 4.5 gives StarRating 4.5.
        if (in.readByte() == 0) {
            StarRating = null;
        } else {
            StarRating = in.readDouble();
        }
        // Duration is read after the rating block, so the presence byte has to be consumed first
        // even when the rating is null.
        Duration = in.readInt();
    }

    public static final Creator<MovieShowDetail> CREATOR = new Creator<MovieShowDetail>() {
        @Override
        public MovieShowDetail createFromParcel(Parcel in) {
            return new MovieShowDetail(in);
        }

        @Override
        public MovieShowDetail[] newArray(int size) {
            return new MovieShowDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the parcel constructor. Writing the strings in any other order would silently swap
     * values, such as Title and Type, on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EventId);
        dest.writeString(Title);
        dest.writeString(Type);
        dest.writeString(Language);
        dest.writeString(CensorRating);
        dest.writeString(Genre);
        dest.writeString(Writer);
        dest.writeString(Music);
        dest.writeString(Starring);
        dest.writeString(Director);
        dest.writeString(Synopsis);
        dest.writeString(ReleaseDate);
        dest.writeString(ImageUrl);
        dest.writeString(PosterUrl);
        dest.writeString(LandscapeUrl);
        dest.writeString(TrailerUrl);
        dest.writeString(RBCNimageUrl);
        dest.writeString(CreatedOn);
        // Writes a lone 0 for null so the value is never unboxed; otherwise it writes 1 and then
        // the double, so 3.0 becomes byte 1 followed by 3.0.
        if (StarRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(StarRating);
        }
        dest.writeInt(Duration);
    }

    public String getEventId() {
        return EventId;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getCensorRating() {
        return CensorRating;
    }

    public void setCensorRating(String censorRating) {
        CensorRating = censorRating;
    }

    public String getGenre() {
        return Genre;
    }

    public void setGenre(String genre) {
        Genre = genre;
    }

    public String getWriter() {
        return Writer;
    }

    public void setWriter(String writer) {
        Writer = writer;
    }

    public String getMusic() {
        return Music;
    }

    public void setMusic(String music) {
        Music = music;
    }

    public String getStarring() {
        return Starring;
    }

    public void setStarring(String starring) {
        Starring = starring;
    }

    public String getDirector() {
        return Director;
    }

    public void setDirector(String director) {
        Director = director;
    }

    public String getSynopsis() {
        return Synopsis;
    }

    public void setSynopsis(String synopsis) {
        Synopsis = synopsis;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getPosterUrl() {
        return PosterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        PosterUrl = posterUrl;
    }

    public String getLandscapeUrl() {
        return LandscapeUrl;
    }

    public void setLandscapeUrl(String landscapeUrl) {
        LandscapeUrl = landscapeUrl;
    }

    public String getTrailerUrl() {
        return TrailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        TrailerUrl = trailerUrl;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    /**
     * May return null when no rating was set or parcelled; unboxing the result without a check
     * throws NullPointerException.
     */
    public Double getStarRating() {
        return StarRating;
    }

    public void setStarRating(Double starRating) {
        StarRating = starRating;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public String getRBCNimageUrl() {
        return RBCNimageUrl;
    }

    public void setRBCNimageUrl(String RBCNimageUrl) {
        this.RBCNimageUrl = RBCNimageUrl;
    }

    /**
     * Static accessor for the same CREATOR instance that Parcel uses.
     */
    public static Creator<MovieShowDetail> getCREATOR() {
        return CREATOR;
    }
}
