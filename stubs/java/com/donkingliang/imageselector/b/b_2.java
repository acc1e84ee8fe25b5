// Stand-in for ImageSelector's builder (com.donkingliang.imageselector); not the real library.
package com.donkingliang.imageselector.b;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class b_2 {

    public static b_3 a() {
        return new b_3();
    }

    public static class b_3 {
        private int maxCount = 1;
        private boolean single;

        /** The most images that can be picked. */
        public b_3 a(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** Switches of the real selector (camera, crop); this picker has the device's images only. */
        public b_3 a(boolean flag) {
            return this;
        }

        /** Single pick: a tap on an image answers that one image. */
        public b_3 b(boolean single) {
            this.single = single;
            return this;
        }

        public b_3 c(boolean flag) {
            return this;
        }

        /** Opens the picker; it answers "select_result" and "is_camera_image" under requestCode. */
        public void a(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra("max", maxCount).putExtra("single", single), requestCode);
        }
    }
}
