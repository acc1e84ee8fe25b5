/*
 * Loads the media picker's images through Glide, acting as the picker's ImageLoader. It clears
 * Glide's memory cache on request, using the context from the latest load.
 */
package com.lorvalin.energy.view.weight;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.dalvanix.library.loader.ImageLoader;

/**
 * 媒体选择库的图片加载，使用Glide
 */
public class ImagePickerLoader implements ImageLoader {
    /**
     * 最近一次加载用的context，清除内存时使用；不参与序列化
     */
    private transient Context context;

    @Override
    public void displayImage(Context context, String path, ImageView imageView, boolean isGif) {
        // Kept only so that clearMemoryCache has a context; each load replaces it.
        this.context = context;
        RequestManager manager = Glide.with(context);
        (isGif ? manager.asGif().load(path) : manager.load(path)).into(imageView);
    }

    @Override
    public void displayImage(Context context, String thumbnailPath, String originalPath, ImageView imageView, boolean resize, boolean isGif) {
        this.context = context;
        RequestManager manager = Glide.with(context);
        // With resize the image is cropped to fill the view; otherwise default options are used.
        RequestOptions options = resize ? RequestOptions.centerCropTransform() : new RequestOptions();
        if (isGif) {
            // The thumbnail request shows first, and the original replaces it once loaded; both go
            // through the same GIF or bitmap path.
            manager.asGif().load(originalPath).thumbnail(manager.asGif().load(thumbnailPath)).apply(options).into(imageView);
        } else {
            manager.load(originalPath).thumbnail(manager.load(thumbnailPath)).apply(options).into(imageView);
        }
    }

    @Override
    public void clearMemoryCache() {
        // Before any image has been shown there is no context, so nothing is cleared.
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
