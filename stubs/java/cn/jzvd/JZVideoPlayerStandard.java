// Stand-in for the cn.jzvd video player (JZVideoPlayerStandard); plays no video; not the real library.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/** Holds the video's URL and shows its thumbnail W with the title over it. */
public class JZVideoPlayerStandard extends JZVideoPlayer {
    /** The thumbnail. */
    public final ImageView W;
    private final TextView titleView;
    String url;

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        W = new ImageView(context);
        W.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(W, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setBackgroundColor(0x99000000);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Sets the URL and the title; screen 0 is the normal window. */
    public void a(String url, int screen, String title) {
        this.url = url;
        titleView.setText(title);
    }
}
