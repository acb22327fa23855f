/*
 * Runs the app from its launcher activity under Robolectric and follows each screen it opens until
 * about five seconds pass with no new one. It then prints that screen's class and texts and saves
 * its drawing as a PNG. ApiStandIn is started first and its address printed. The launcher class
 * comes from resolving a MAIN/LAUNCHER intent limited to the app's package.
 */
package com.zy.lcdriver;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import lcdriver.server.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, run by `mvn -B test -Dtest=Launch`: Robolectric is the host. Starts the API
 * stand-in, starts the launcher activity from the manifest, follows the screens it opens until the
 * app waits for the user, then prints that screen's texts and writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + ApiStandIn.start());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(launcher, main).setup().get();
        // i is reset whenever a new screen appears, so the loop ends only after about fifty 100 ms
        // polls with no new screen.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            Activity next = Screens.follow();
            if (next != null) {
                shown = next;
                i = 0;
            }
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getName());
        System.out.println("texts: " + Screens.texts(root));
        // NATIVE graphics mode makes draw produce real pixels. A root with zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/launch.png");
        // Creates target/screenshots if it is missing; the path is relative to the working
        // directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
