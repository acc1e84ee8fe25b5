// Stand-in for the big-image viewer's ImagePreview builder (cc.shinichi.library); not the real library.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the images and the start index; y() opens PreviewActivity on them. */
public class ImagePreview {
    private Context context;
    private int index;
    private ArrayList<String> images = new ArrayList<>();

    public static ImagePreview z() {
        return new ImagePreview();
    }

    public ImagePreview a(Context context) {
        this.context = context;
        return this;
    }

    /** The index to open at. */
    public ImagePreview c(int index) {
        this.index = index;
        return this;
    }

    /** A single image; a list given with a(List) replaces it. */
    public ImagePreview a(String image) {
        images = new ArrayList<>(Collections.singletonList(image));
        return this;
    }

    public ImagePreview a(List<String> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    /** The zoom-transition time; the plain viewer has no transition. */
    public ImagePreview d(int millis) {
        return this;
    }

    /** A drawable of the real viewer's controls; the plain viewer has none. */
    public ImagePreview b(int drawableRes) {
        return this;
    }

    /** Close and show switches of the real viewer's controls; the plain viewer has none. */
    public ImagePreview a(boolean flag) {
        return this;
    }

    public ImagePreview b(boolean flag) {
        return this;
    }

    public ImagePreview c(boolean flag) {
        return this;
    }

    public ImagePreview d(boolean flag) {
        return this;
    }

    /** Opens the full-screen viewer. */
    public void y() {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra("images", images)
                .putExtra("index", index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
