// Stand-in for XQRCode's scan screen (com.xuexiang.xqrcode), decoding with zxing core; not the real library.
package com.xuexiang.xqrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The camera is a device, so the frame is the image file named by the system property
 * energy.scan.image. Answers RESULT_OK with "result_type" 1 and the text in "result_data", or
 * "result_type" 2 when nothing decodes.
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra("theme", 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        String text = decode(System.getProperty("energy.scan.image"));
        Intent data = new Intent();
        if (text != null) {
            data.putExtra("result_type", 1);
            data.putExtra("result_data", text);
        } else {
            data.putExtra("result_type", 2);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private static String decode(String path) {
        Bitmap frame = null;
        if (path != null) {
            try (FileInputStream in = new FileInputStream(path)) {
                frame = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // no such file: nothing in front of the camera
            }
        }
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
