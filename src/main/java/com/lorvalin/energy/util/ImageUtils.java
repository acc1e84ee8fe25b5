/*
 * Turns a view, or an ImageView's content, into a Bitmap, and writes a Bitmap into the shared
 * image collection through MediaStore. getBitmap and getViewBitmap both fall back on viewToBitmap,
 * and saveToAlbum only calls saveBitmap.
 */
package com.lorvalin.energy.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.OutputStream;

/**
 * 图片工具类: 取控件的图片, 保存图片到相册
 */
public class ImageUtils {

    /**
     * 取ImageView显示的图片; 不是位图时按控件绘制
     */
    public static Bitmap getBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy, so recycling or changing it also
            // changes what the ImageView shows.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return viewToBitmap(imageView);
    }

    public static Bitmap getViewBitmap(View view) {
        return viewToBitmap(view);
    }

    /**
     * 把控件绘制成图片. 未布局过的控件(只inflate, 未显示)先按内容测量和布局
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // An UNSPECIFIED spec with size 0 lets the view take its content's natural size; for
            // example, a TextView holding a short label measures to that label's width and height.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // If the width or height is still 0 after measuring, createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Uri saveToAlbum(Context context, Bitmap bitmap, String fileName) {
        return saveBitmap(context, bitmap, fileName);
    }

    /**
     * 通过MediaStore把图片以PNG保存到相册
     *
     * @return 相册中的图片地址; 出错时返回null
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        try {
            // If insert returns null, openOutputStream fails on the null uri and the catch below
            // returns null.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
