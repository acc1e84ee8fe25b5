/*
 * Groups scanned MediaData under one bucket id. The picker shows each folder's name and list size
 * in its spinner and points the grid at a folder's list when that folder is chosen. getMediaList
 * returns the live list rather than a copy, so the grid sees later addMediaData calls.
 */
package com.dalvanix.library.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 媒体文件夹
 */
public class MediaFolder {
    private String bucketId;
    private String path;
    private String name;
    private String coverPath;
    private List<MediaData> mediaList = new ArrayList<>();

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public List<MediaData> getMediaList() {
        return mediaList;
    }

    public void addMediaData(MediaData mediaData) {
        mediaList.add(mediaData);
    }

    /**
     * 同一个bucketId就是同一个文件夹
     */
    @Override
    public boolean equals(Object o) {
        // Only bucketId counts; a null bucketId is never equal, even to itself, and path and name
        // play no part.
        return o instanceof MediaFolder && bucketId != null && bucketId.equals(((MediaFolder) o).bucketId);
    }

    @Override
    public int hashCode() {
        return bucketId == null ? 0 : bucketId.hashCode();
    }
}
