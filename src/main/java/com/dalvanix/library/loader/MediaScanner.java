/*
 * Scans device media through a LocalMediaLoader run by the activity's LoaderManager and groups the
 * rows into folders. startLoading registers CursorCallbacks with the media type as loader id, and
 * the callbacks create the loader. When its cursor arrives, each row becomes a MediaData, rows
 * that MediaFilter rejects are skipped, and the rest are collected per bucket and in a leading all
 * folder. The list then goes to the ScanCallback, while the cursor stays owned by the loader and
 * is only read and rewound here.
 */
package com.dalvanix.library.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;

import com.dalvanix.library.bean.MediaData;
import com.dalvanix.library.bean.MediaFolder;
import com.dalvanix.library.util.MediaFilter;
import com.dalvanix.library.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 加载媒体信息
 */
public class MediaScanner {

    /**
     * mediaType receives the scan type from startLoading, not the row's own MediaStore type, so in
     * a type-0 scan images and videos both carry 0.
     */
    private static MediaData createMediaData(int id, String path, long size, long duration, int mediaType, String mimeType, int width, int height) {
        MediaData mediaData = new MediaData();
        mediaData.setId(id);
        mediaData.setPath(path);
        mediaData.setSize(size);
        mediaData.setDuration(duration);
        mediaData.setMediaType(mediaType);
        mediaData.setMimeType(mimeType);
        mediaData.setWidth(width);
        mediaData.setHeight(height);
        return mediaData;
    }

    public interface ScanCallback {
        void onFinished(List<MediaFolder> mediaFolders);
    }

    /**
     * 开始扫描媒体文件
     * @param activity  扫描的context
     * @param type        媒体类型
     * @param isGif     是否使用gif
     * @param scanCallback  扫描成功回调
     */
    public static void startLoading(AppCompatActivity activity, int type, boolean isGif, ScanCallback scanCallback) {
        LoaderManager loaderManager = activity.getSupportLoaderManager();
        // With type as the loader id, a repeat call for the same type reuses that loader and its
        // loaded cursor instead of querying again, and each type keeps its own loader.
        loaderManager.initLoader(type, null, new CursorCallbacks(activity, type, isGif, scanCallback));
    }

    /**
     * Carries the scan settings into the loader it creates and turns the loaded cursor into
     * folders; context is also used to name the all folder.
     */
    static class CursorCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private Context context;
        private ScanCallback listener;
        private boolean isGif;
        private int type;

        public CursorCallbacks(Context context, int type, boolean isGif, ScanCallback listener) {
            this.context = context;
            this.listener = listener;
            this.isGif = isGif;
            this.type = type;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
            // The id and bundle are ignored, and the settings come from the fields captured at
            // construction.
            return new LocalMediaLoader(context, type, isGif);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // With no usable cursor the method returns early, and the ScanCallback is not called
            // for this delivery.
            if (cursor == null || cursor.isClosed()) {
                return;
            }
            List<MediaFolder> mediaFolderList = new ArrayList<>();
            MediaFolder allMediaFolder = new MediaFolder();
            while (cursor.moveToNext()) {
                // 获取媒体id
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(LocalMediaLoader.projection[0]));
                // Columns are found by name through LocalMediaLoader.projection, and index 3,
                // duration, is never read: video length comes from MediaUtils.getDuration on the
                // file, and other items get 0.
                int width = cursor.getInt(cursor.getColumnIndexOrThrow(LocalMediaLoader.projection[1]));
                int height = cursor.getInt(cursor.getColumnIndexOrThrow(LocalMediaLoader.projection[2]));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaLoader.projection[4]));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaLoader.projection[5]));
                long bytesSize = cursor.getLong(cursor.getColumnIndexOrThrow(LocalMediaLoader.projection[6]));
                String parentId = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaLoader.projection[7]));
                String parentName = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaLoader.projection[8]));
                // Cuts the file name off the path, e.g. /sdcard/DCIM/a.jpg gives /sdcard/DCIM; a
                // path without a separator makes lastIndexOf return -1 and substring throw.
                String parentPath = path.substring(0, path.lastIndexOf(File.separator));
                //判断视频的长度
                long duration = MediaUtils.isVideo(mimeType) ? MediaUtils.getDuration(path) : 0;

                // A filtered item is dropped before any folder sees it, so it counts neither in
                // its bucket nor in the all folder.
                if (MediaFilter.getInstance().isFiltered(width, path)) continue;


                // 生成媒体对象
                MediaData mediaData = createMediaData(id, path, bytesSize, duration, type, mimeType, width, height);

                // 设置文件夹的相关信息
                MediaFolder folder = new MediaFolder();
                folder.setBucketId(parentId);
                folder.setPath(parentPath);
                folder.setName(parentName);

                // 判断容器是否包含文件夹
                if (!mediaFolderList.contains(folder)) {

                    // The first item matched to a bucket becomes its cover, which under the
                    // newest-id-first sort is the bucket's newest unfiltered entry.
                    folder.setCoverPath(path);
                    folder.addMediaData(mediaData);
                    mediaFolderList.add(folder);
                } else {
                    // contains and indexOf compare this fresh folder with earlier ones through
                    // MediaFolder.equals, and on a match the item joins the existing entry.
                    mediaFolderList.get(mediaFolderList.indexOf(folder)).addMediaData(mediaData);
                }
                allMediaFolder.addMediaData(mediaData);
            }
            allMediaFolder.setName(MediaUtils.getAllFolderName(type, context));
            allMediaFolder.setBucketId("ALL");
            // If nothing passed, the cover stays unset, but the all folder is still inserted at
            // index 0, so the list always holds at least one folder.
            if (allMediaFolder.getMediaList().size() > 0) {
                allMediaFolder.setCoverPath(allMediaFolder.getMediaList().get(0).getPath());
            }
            mediaFolderList.add(0, allMediaFolder);
            // The loader owns the cursor and may hand it over again (a repeat scan of this type, a
            // configuration change), so it is left open and rewound for that next reading.
            cursor.moveToPosition(-1);
            if (listener != null)
                listener.onFinished(mediaFolderList);
        }

        /**
         * These callbacks keep no reference to the cursor, and the folders hold only MediaData
         * values, so nothing needs releasing on reset.
         */
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }
}
