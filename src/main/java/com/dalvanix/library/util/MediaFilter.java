/*
 * Stateless singleton that hides stale media records: isFiltered returns true when the path is
 * null, empty, or names no existing file.
 */
package com.dalvanix.library.util;

import android.text.TextUtils;

import java.io.File;

/**
 * @decs: 媒体过滤
 */
public class MediaFilter {
    private static final MediaFilter instance = new MediaFilter();

    public static MediaFilter getInstance() {
        return instance;
    }

    /**
     * 媒体库里的记录可能已经没有对应的文件，这些记录不显示
     *
     * @param width 宽度
     * @param path  文件路径
     * @return true 表示过滤掉
     */
    public boolean isFiltered(int width, String path) {
        return TextUtils.isEmpty(path) || !new File(path).exists();
    }
}
