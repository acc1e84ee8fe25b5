// Stand-in for the big-image viewer's ImagePreview under its short name (cc.shinichi.library); not the real library.
package cc.shinichi.library;

/** ImagePreview's API under the name a_2. */
public class a_2 extends ImagePreview {

    public static a_2 z() {
        return new a_2();
    }
}
