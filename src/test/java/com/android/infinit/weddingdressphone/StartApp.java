package com.android.infinit.weddingdressphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.StubServer;

/**
 * The program's start (README: mvn -q test -Dtest=StartApp): starts the server stand-in, launches the
 * manifest's launcher activity in Robolectric and runs the looper through the start chain; every activity
 * and service the app starts is launched in turn, and each screen and dialog it reaches is saved as a PNG
 * under target/screens/ (a screen once when shown, once when settled). The host's part: the device sits
 * in a GSM cell (one the stand-in's geolocation service places in Beijing) and runs what the app starts;
 * nothing is clicked.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /** How long a screen may take to load, locate and start the next one. */
    private static final long SETTLE_MS = 8000;

    private final Application app = RuntimeEnvironment.getApplication();
    private int shots;

    @Test
    public void start() throws Exception {
        StubServer.start().store.load();
        Screens.locateIn(6175, 4113);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog dialog = null;
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
            // the looper runs until the app starts its next activity, or for SETTLE_MS; the services the
            // app starts are run, and each dialog it shows is saved
            intent = null;
            long end = System.currentTimeMillis() + SETTLE_MS;
            while (intent == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                Intent service = shadowOf(app).getNextStartedService();
                if (service != null)
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
                            service).create().startCommand(0, 1);
                if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                    dialog = ShadowDialog.getLatestDialog();
                    save(dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName());
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent == null)
                save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
            else if (intent.getComponent() == null)
                intent = null; // outside the app (browser, settings)
        }
    }

    private void save(View view, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
