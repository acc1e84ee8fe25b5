package com.dalvanix.library.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * @decs: 图片加载的加接口
 */
public interface ImageLoader extends Serializable {

    /**
     * 加载图片
     *
     * @param context   加载的context
     * @param path      图片路径
     * @param imageView 加载到的imageview
     * @param isGif     是否gif
     */
    void displayImage(Context context, String path, ImageView imageView, boolean isGif);

    /**
     * 加载图片
     * @param context       加载的context
     * @param thumbnailPath 缩略图片路径
     * @param originalPath  原图片路径
     * @param imageView     加载的容器
     * @param resize        是否设置大小
     * @param isGif         是否是gif
     */
    void displayImage(Context context, String thumbnailPath, String originalPath, ImageView imageView, boolean resize, boolean isGif);

    /**
     *  清除内存
     */
    void clearMemoryCache();
}
