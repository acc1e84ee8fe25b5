/*
 * Stands in for the device that runs the app (the start command, README "Start"): starts the backend
 * replacement with stubs/server/data.json on a free loopback port, points the app's settings at it,
 * launches the manifest's launcher activity under Robolectric (which creates MyApplication), runs the
 * main looper for energy.run.seconds and writes a screenshot of the screen shown to
 * target/screenshots/start.png. The app's own classes create and join everything else.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Paths.get("stubs/server/data.json"));
        System.setProperty("energy.api.url", server.apiUrl());
        System.setProperty("energy.face.url", server.faceUrl());
        System.out.println("Backend replacement at " + server.apiUrl());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Unlike on a device, where the app keeps running, the run here ends after
        // energy.run.seconds, or 15 when the property is unset. Until then, main-thread work is
        // drained about every 50 ms, so tasks posted later still run before the screenshot.
        long end = System.currentTimeMillis() + Long.getLong("energy.run.seconds", 15) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot of " + launcher.getSimpleName() + ": " + out.getAbsolutePath());
        server.stop();
    }
}
