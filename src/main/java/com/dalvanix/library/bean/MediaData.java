/*
 * Carries one media item between the scanner, the picker grid and the caller's result Intent.
 * Identity is the file path alone, so the picker's selected list can match items that were
 * parceled across activities. writeToParcel and the Parcel constructor must keep the same field
 * order, and CREATOR is what Android uses to rebuild the object. The picker fills the cut, camera
 * and compress paths after selection, and whether each is null drives the matching is-check.
 */
package com.dalvanix.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @decs: 媒体信息
 */
public class MediaData implements Parcelable {
    private int id;
    private String path;
    private long size;
    private long duration;
    private int mediaType;
    private String mimeType;
    private int width;
    private int height;
    /**
     * 裁剪、拍照、压缩后的路径，为空表示没有经过该处理
     */
    private String cutPath;
    private String cameraPath;
    private String compressPath;

    public MediaData() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public void setCameraPath(String cameraPath) {
        this.cameraPath = cameraPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * 是否裁剪
     */
    public boolean isCut() {
        // True only once a non-null crop result was stored, so a failed crop save leaves this
        // false.
        return cutPath != null;
    }

    /**
     * 裁剪后的路径
     */
    public String getCutPath() {
        return cutPath;
    }

    /**
     * 是否来自相机
     */
    public boolean isCamera() {
        return cameraPath != null;
    }

    /**
     * 相机拍照的路径
     */
    public String getCameraPath() {
        return cameraPath;
    }

    /**
     * 是否压缩
     */
    public boolean isCompressed() {
        return compressPath != null;
    }

    /**
     * 压缩后的路径
     */
    public String getCompressPath() {
        return compressPath;
    }

    /**
     * 同一路径就是同一个媒体
     */
    @Override
    public boolean equals(Object o) {
        // A null path makes the item unequal to everything, itself included, so such items are
        // never found by contains or remove.
        return o instanceof MediaData && path != null && path.equals(((MediaData) o).path);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal paths give equal hashes, and a null path hashes to 0.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values in a fixed order. A new field must go at the same position here and in the
        // Parcel constructor, or every later read shifts.
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(mediaType);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(cutPath);
        dest.writeString(cameraPath);
        dest.writeString(compressPath);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. writeString and readString carry null,
     * so unprocessed paths stay null after the trip.
     */
    protected MediaData(Parcel in) {
        id = in.readInt();
        path = in.readString();
        size = in.readLong();
        duration = in.readLong();
        mediaType = in.readInt();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        cutPath = in.readString();
        cameraPath = in.readString();
        compressPath = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild items read from Intent extras such as the selected
     * list and the result list.
     */
    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };
}
