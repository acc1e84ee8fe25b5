package com.dalvanix.library;

import android.content.Context;

/**
 * @decs: 媒体库初始化
 */
public class a_2 {
    /**
     * 全局配置，选择界面从这里读取保存目录和主题颜色
     */
    public static b_2 config;

    /**
     * 在Application中初始化
     *
     * @param context Context
     * @param config  配置
     */
    public static void a(Context context, b_2 config) {
        a_2.config = config;
    }
}
