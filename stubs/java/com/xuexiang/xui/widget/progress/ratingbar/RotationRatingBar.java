// Stand-in for XUI's RotationRatingBar (com.xuexiang.xui); not the real library.
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Shows the rating as the platform's small, read-only stars. */
public class RotationRatingBar extends RatingBar {

    public RotationRatingBar(Context context, AttributeSet attrs) {
        // Stars never rotate here, unlike the library's.
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }
}
