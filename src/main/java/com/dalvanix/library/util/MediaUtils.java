/*
 * Static helpers: isVideo checks a MIME prefix, getDuration reads a file's duration through
 * MediaMetadataRetriever, and getAllFolderName maps a media type number to the label of the
 * all-media folder.
 */
package com.dalvanix.library.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;

/**
 * @decs: 媒体工具类
 */
public class MediaUtils {

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * 读取视频时长(毫秒)，读取失败返回0
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // If the key is absent, extractMetadata returns null and parseLong throws, which the
            // catch turns into 0; release runs either way.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 全部媒体文件夹的名称，type 同 LocalMediaLoader 的 mediaType
     */
    public static String getAllFolderName(int type, Context context) {
        // Types 1, 2 and 3 map to the image, video and audio labels; any other value gets the
        // image-and-video label.
        switch (type) {
            case 1:
                return "所有图片";
            case 2:
                return "所有视频";
            case 3:
                return "所有音频";
            default:
                return "图片和视频";
        }
    }
}
