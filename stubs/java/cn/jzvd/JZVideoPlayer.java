// Stand-in for the cn.jzvd video player (JZVideoPlayer); plays no video; not the real library.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class JZVideoPlayer extends FrameLayout {

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back press: true only when a full-screen player takes it; this stand-in never goes full screen. */
    public static boolean E() {
        return false;
    }

    /** Releases every player; this stand-in holds no playback to release. */
    public static void G() {
    }
}
