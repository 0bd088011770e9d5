/*
 * Describes one base design from the listing responses and is also a Realm model, so one class
 * serves both Gson parsing and local storage. Twelve fields are read from the JSON keys named in
 * their annotations, while isFavorite and isLike carry no annotations. copyFrom moves every field
 * from another entry through its setters, and toString reports every field through the getters.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MapEntry extends RealmObject implements Serializable {

    /**
     * The Realm primary key, read from the JSON key _id, so Realm keeps at most one stored entry
     * for each id value.
     */
    @PrimaryKey
    @Expose
    @SerializedName("_id")
    public String id;

    @Expose
    @SerializedName("img")
    public String img;

    @Expose
    @SerializedName("img_tn")
    public String imgTn;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("ago")
    public String ago;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("copy_link")
    public String copyLink;

    /**
     * The counters are plain ints, so a key missing from the response leaves 0 rather than null.
     */
    @Expose
    @SerializedName("viewCount")
    public int viewCount;

    @Expose
    @SerializedName("downCount")
    public int downCount;

    @Expose
    @SerializedName("likeCount")
    public int likeCount;

    @Expose
    @SerializedName("reportCount")
    public int reportCount;

    /**
     * The JSON key is new, a Java keyword that cannot be a field name, so the value lands in
     * isNew.
     */
    @Expose
    @SerializedName("new")
    public boolean isNew;

    public boolean isFavorite;

    public boolean isLike;

    /**
     * Copies all fourteen fields, id included, with one setter per field. A null argument throws
     * NullPointerException at the first getter, before any field changes.
     */
    public void copyFrom(MapEntry mapEntry) {
        setId(mapEntry.getId());
        setImg(mapEntry.getImg());
        setImgTn(mapEntry.getImgTn());
        setName(mapEntry.getName());
        setAgo(mapEntry.getAgo());
        setUrl(mapEntry.getUrl());
        setCopyLink(mapEntry.getCopyLink());
        setViewCount(mapEntry.getViewCount());
        setDownCount(mapEntry.getDownCount());
        setLikeCount(mapEntry.getLikeCount());
        setReportCount(mapEntry.getReportCount());
        setNew(mapEntry.isNew());
        setFavorite(mapEntry.isFavorite());
        setLike(mapEntry.isLike());
    }

    public String getAgo() {
        return ago;
    }

    public String getCopyLink() {
        return copyLink;
    }

    public int getDownCount() {
        return downCount;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgTn() {
        return imgTn;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getName() {
        return name;
    }

    public int getReportCount() {
        return reportCount;
    }

    public String getUrl() {
        return url;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAgo(String ago) {
        this.ago = ago;
    }

    public void setCopyLink(String copyLink) {
        this.copyLink = copyLink;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    /**
     * The setters drop the is prefix here, as setLike and setNew also do.
     */
    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgTn(String imgTn) {
        this.imgTn = imgTn;
    }

    public void setLike(boolean like) {
        this.isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public String toString() {
        // Reads each value through its getter rather than the field; on a Realm-managed object
        // only the getters return stored values.
        return "Map{" +
                "id='" + getId() + '\'' +
                ", img='" + getImg() + '\'' +
                ", imgTn='" + getImgTn() + '\'' +
                ", name='" + getName() + '\'' +
                ", ago='" + getAgo() + '\'' +
                ", url='" + getUrl() + '\'' +
                ", copyLink='" + getCopyLink() + '\'' +
                ", viewCount=" + getViewCount() +
                ", downCount=" + getDownCount() +
                ", likeCount=" + getLikeCount() +
                ", reportCount=" + getReportCount() +
                ", isNew=" + isNew() +
                ", isFavorite=" + isFavorite() +
                ", isLike=" + isLike() +
                '}';
    }
}
