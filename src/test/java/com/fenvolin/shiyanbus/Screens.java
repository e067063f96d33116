package com.fenvolin.shiyanbus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.serviceHall.Hall;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs screens as Android would under Robolectric: an intent that the program started becomes a created, started and
 * resumed activity; the drawn screen can be saved as a PNG.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * ARouter keeps its tables and the first Application in static fields, which Robolectric carries from one test to
     * the next; each test's App registers them again after this.
     */
    public static void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** The next activity that the program asked Android to start, brought on screen; null when it asked for none. */
    public static Activity next() {
        Intent intent = Hall.started();
        return intent == null ? null : open(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the activity's window into target/&lt;name&gt;.png. */
    public static File savePicture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
