// Stand-in for XQRCode (com.xuexiang.xqrcode), encoding with zxing core; not the real library.
package com.xuexiang.xqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class a_2 {
    private static final int SIZE = 400;

    /** The content as a QR code bitmap, or null when it cannot be encoded. Callers pass no logo. */
    public static Bitmap a(String content, Bitmap logo) {
        try {
            // Unlike the library, which draws a given logo onto the code, this stub ignores the
            // logo argument.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /** Opens the scan screen; its result comes back to the activity under requestCode. */
    public static void a(Activity activity, int requestCode, int theme) {
        activity.startActivityForResult(scanIntent(activity, theme), requestCode);
    }

    /** Opens the scan screen; its result comes back to the fragment under requestCode. */
    public static void a(Fragment fragment, int requestCode, int theme) {
        fragment.startActivityForResult(scanIntent(fragment.getActivity(), theme), requestCode);
    }

    private static Intent scanIntent(Context context, int theme) {
        return new Intent(context, ScanActivity.class).putExtra("theme", theme);
    }
}
