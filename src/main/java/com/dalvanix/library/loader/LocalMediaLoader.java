/*
 * Builds a CursorLoader over the external MediaStore Files table, sorted newest id first, whose
 * row filter depends on the mediaType given to the constructor. The constructor sets the URI, the
 * shared projection and the sort order, then picks a selection string and its ? arguments. The
 * static helpers assemble those strings, and buildDurationSelection adds a duration range bounded
 * by the minDuration and maxDuration fields.
 */
package com.dalvanix.library.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.CursorLoader;

import java.util.Locale;

/**
 * @decs: 相册扫描
 */
public class LocalMediaLoader extends CursorLoader {
    private static final Uri filesUri = MediaStore.Files.getContentUri("external");
    private long maxDuration = 0;
    private long minDuration = 0;
    /**
     * MediaScanner reads columns by index into this array, so reordering it changes which column
     * each read gets.
     */
    public static final String[] projection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            "duration",
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            "bucket_id",
            "bucket_display_name"
    };
    /**
     * Order matters: buildMediaSelection puts the image-type ? first and the video-type ? second.
     */
    private static final String[] mediaTypeArgs = new String[]{
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            , String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    public LocalMediaLoader(@NonNull Context context, int mediaType, boolean isGif) {
        super(context);
        setUri(filesUri);
        setProjection(projection);
        setSortOrder(MediaStore.Files.FileColumns._ID + " DESC");
        // A mediaType other than 0 to 3 sets no selection, so the query is filtered only by the
        // Files URI.
        switch (mediaType) {
            // 全部
            case 0:
                setSelection(buildMediaSelection(buildDurationSelection(0, 0), isGif));
                setSelectionArgs(mediaTypeArgs);
                break;
            // 图片
            case 1:
                String[] args = buildSelectionArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                setSelection(isGif ? MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0"
                        : MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0"
                        + " AND " + MediaStore.MediaColumns.MIME_TYPE + "!='image/gif'");
                setSelectionArgs(args);
                break;
            // 视频
            case 2:
                String selection = withMediaFilter(buildDurationSelection(0, 0));
                String[] selectionArgs = buildSelectionArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                setSelection(selection);
                setSelectionArgs(selectionArgs);
                break;
            // 音频
            case 3:
                // The minimum becomes 500, so the inclusive form applies and only audio lasting at
                // least 500 ms passes.
                setSelection(withMediaFilter(buildDurationSelection(0, 500)));
                setSelectionArgs(buildSelectionArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO));
                break;
        }
    }


    private static String withMediaFilter(String other) {
        return MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0 AND " + other;
    }

    /**
     * SQL binds AND tighter than OR, so this reads (image, not gif) OR (video in range), and
     * size>0 applies to both, e.g. (media_type=? AND mime_type!='image/gif' OR media_type=? AND 0
     * < duration and duration <= 9223372036854775807) AND _size>0.
     */
    private static String buildMediaSelection(String duration, boolean isGif) {
        return "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + (isGif ? "" : " AND " + MediaStore.MediaColumns.MIME_TYPE + "!='image/gif'") + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" +
                " AND " + duration + ") AND " + MediaStore.MediaColumns.SIZE + ">0";
    }

    private static String[] buildSelectionArgs(int mediaType) {
        return new String[]{String.valueOf(mediaType)};
    }

    /**
     * A maxDuration field of 0 means no cap, and a nonzero parameter can only lower the cap. With
     * both fields 0, (0, 500) gives '500 <= duration and duration <= 9223372036854775807'. A
     * minimum of 0 uses strict <, which drops zero-duration rows.
     */
    private String buildDurationSelection(long duration, long minDuration) {
        long maxDuration = this.maxDuration;
        if (maxDuration == 0) {
            maxDuration = Long.MAX_VALUE;
        }
        if (duration != 0) {
            maxDuration = Math.min(maxDuration, duration);
        }
        minDuration = Math.max(minDuration, this.minDuration);
        return String.format(Locale.CHINA, "%d <%s duration and duration <= %d", minDuration, minDuration == 0 ? "" : "=", maxDuration);
    }
}
