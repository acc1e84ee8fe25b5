/*
 * Keeps one process-wide MediaConfig. init must run before the picker opens, since the picker
 * reads titleBarColor and savePath from here.
 */
package com.dalvanix.library;

import android.content.Context;

/**
 * @decs: 媒体库初始化
 */
public class MediaLibrary {
    /**
     * 全局配置，选择界面从这里读取保存目录和主题颜色
     */
    public static MediaConfig config;

    /**
     * 在Application中初始化
     *
     * @param context Context
     * @param config  配置
     */
    public static void init(Context context, MediaConfig config) {
        MediaLibrary.config = config;
    }
}
