/*
 * Shows an HTML string in a TextView and fills in its remote images as they arrive. setHtml
 * renders the text through imageGetter, and a source not yet in cachedImages gets a null
 * placeholder and a download on a new thread. When an image decodes, the UI thread scales it to
 * screen width, caches it and renders the whole HTML again, so imageGetter now returns it.
 * getInstance keeps one static loader, and each re-render uses the html field that setHtml stored.
 */
package com.lorvalin.energy.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HtmlImageLoader {

    private static HtmlImageLoader instance;

    private Activity activity;

    private TextView textView;

    private String html;

    /**
     * A key whose value stays null also marks a failed download, so that image is never fetched
     * again.
     */
    private Map<String, Drawable> cachedImages = new HashMap<>(); //缓存下来，按图片地址; null while loading

    private HtmlImageLoader(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    private void downloadImage(String url) {
        (new Thread(new Runnable() {
            public void run() {
                Drawable drawable;
                try {
                    drawable = Drawable.createFromStream(new URL(url).openStream(), "");
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // The TextView may only be changed on the UI thread, so scaling, caching and the
                // re-render all run there.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (drawable != null) {

                            //指定调整后的图片宽高
                            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics metrics = new DisplayMetrics();
                            wm.getDefaultDisplay().getMetrics(metrics);
                            float origin_W = drawable.getIntrinsicWidth();
                            float origin_H = drawable.getIntrinsicHeight();
                            float new_W = metrics.widthPixels;
                            // Keeps the aspect ratio at full screen width: a 400x300 image on a
                            // screen 1080 pixels wide gets 1080x810 bounds.
                            float new_H = (origin_H / origin_W) * new_W;
                            drawable.setBounds(0, 0, (int) new_W, (int) new_H);

                            //缓存图片，供imageGetter返回
                            cachedImages.put(url, drawable);
                            //让TextVIew重新执行setText()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Re-rendering calls imageGetter for every image again; cached
                                // ones come back, and ones still loading return null without a
                                // second download.
                                textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
                            } else {
                                textView.setText(Html.fromHtml(html, imageGetter, null));
                            }
                        }
                    }
                });
            }
        })).start();
    }

    /**
     * A call for another TextView starts a new loader for that TextView and its Activity.
     */
    public static HtmlImageLoader getInstance(Activity activity, TextView textView) {
        // Only a different TextView replaces the loader; the same TextView passed with another
        // Activity keeps the old Activity.
        if(instance ==null || instance.textView != textView){
            instance =new HtmlImageLoader(activity,textView);
        }
        return instance;
    }

    public void setHtml(String html) {
        this.html = html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
        } else {
            textView.setText(Html.fromHtml(html, imageGetter, null));   //加载图片
        }
    }


    /**
     * The first request for a source returns null and starts its one download; after that the
     * source receives its own drawable, or null while it loads or after it failed.
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // Uses containsKey rather than get, so a source whose value is still null counts as
            // already requested.
            if (cachedImages.containsKey(source)) {
                return cachedImages.get(source);
            } else {
                cachedImages.put(source, null);
                downloadImage(source);

                return null;
            }
        }
    };
}
