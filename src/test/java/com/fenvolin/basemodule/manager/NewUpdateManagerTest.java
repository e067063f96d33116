/*
 * Drives the update check end to end on a Robolectric activity: checkForUpdate builds the manager
 * with auto-install and waits until an AlertDialog is the latest dialog, and each test then
 * inspects or clicks that dialog. The download test grants storage and taps update. It accepts the
 * mobile-data prompt if one appears, then steps the main looper one task at a time so it catches
 * the progress notification (id 3) before the install intent arrives. The forced-update test edits
 * the server's seeded latestVersion map and puts the old flag back in a finally block.
 */
package com.fenvolin.basemodule.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvolin.basemodule.R;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

/**
 * The update check that the main screen runs at start (NewUpdateManager built with auto-install, as MainActivity
 * builds it), against the version the server stand-in holds (128, this app is 127).
 */
@RunWith(RobolectricTestRunner.class)
public class NewUpdateManagerTest {

    @After
    public void tearDown() {
        // Runs after each test, failed ones included, as JUnit's @After does.
        Screens.resetRouter();
    }

    @Test
    public void newVersionIsOfferedAndDownloadedWithItsProgress() {
        // Returns only once the latest dialog is an AlertDialog, so the dialog read next is the
        // update offer with the layout's ids below.
        Activity activity = checkForUpdate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.2.8", text(dialog, R.id.title));
        assertTrue(text(dialog, R.id.content).startsWith("1. 实时公交到站更准确"));
        // An optional update keeps its cancel button; the forced-update test checks the opposite.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancelBtn).getVisibility());

        // Storage write is granted before the tap, since the download ends as an apk file under
        // the app's external files dir, checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.updateBtn).performClick();
        // Tapping update closes the offer before anything else happens.
        assertFalse(dialog.isShowing());
        // Away from Wi-Fi it asks before spending mobile data.
        Dialog network = ShadowDialog.getLatestDialog();
        // If no new dialog came up, the latest is still the closed offer and nothing more is
        // clicked; otherwise its positive button agrees to download.
        if (network != dialog) ((AlertDialog) network).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        NotificationManager notifications =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification progress = null;
        Intent install = null;
        // Bounded to 2000 rounds; an idle round sleeps 10 ms, so at most about 20 seconds pass
        // idle before the asserts report what was never seen.
        for (int i = 0; i < 2000 && install == null; i++) {
            // One message at a time, so the progress is seen before the finished download takes it away.
            if (shadowOf(Looper.getMainLooper()).isIdle()) sleep();
            else shadowOf(Looper.getMainLooper()).runOneTask();
            // Only the first notification with id 3 is kept, since later tasks may replace or
            // cancel it.
            if (progress == null) progress = shadowOf(notifications).getNotification(3);
            // The loop stops as soon as an activity is started, which is the install screen.
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no download progress shown", progress);
        // Progress is reported on a scale of 0 to 100.
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertNotNull("nothing to install", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk name joins the folder name and the new version number, 128.
        File apk = new File(activity.getExternalFilesDir(null), "十堰公交/十堰公交128.apk");
        // The whole file must be there: 64 × 1024 = 65536 bytes.
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void forcedUpdateCannotBeSetAside() {
        @SuppressWarnings("unchecked")
        Map<String, Object> latest = (Map<String, Object>) Server.standIn().seed.get("latestVersion");
        // put returns the prior value, possibly null, kept for the restore below.
        Object before = latest.put("forceUpdate", 1);
        try {
            checkForUpdate();
        } finally {
            // Restored even if the check throws, so later tests reading the same seed see the
            // original flag.
            latest.put("forceUpdate", before);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A forced update hides both the cancel and the close control.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelBtn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.update_close).getVisibility());
        // Not cancelable, so back and outside taps do not dismiss it either.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buttonsShowTheirWholeTextOnTheirOwnBackgrounds() {
        checkForUpdate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.cancelBtn, R.id.updateBtn}) {
            Button button = dialog.findViewById(id);
            // One line means the label was not wrapped at the button's width.
            assertEquals(1, button.getLineCount());
            Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
            button.draw(new Canvas(drawn));
            // The pixel at (1, 1), just inside the corner, must be the button's own solid colour;
            // the cast also requires the background to be a plain ColorDrawable.
            assertEquals(((ColorDrawable) button.getBackground()).getColor(), drawn.getPixel(1, 1));
        }
    }

    private static Activity checkForUpdate() {
        // Touched first, as the API client keeps the first server it sees.
        Server.standIn();
        Activity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("web_view_url", "about:blank")).setup().get();
        // The check runs in the background, so the dialog is not up when check returns.
        new NewUpdateManager.Builder(activity).isAutoInstall(true).build().check();
        // Waits until the offer dialog is the latest one shown.
        Hall.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return activity;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Called only when the main looper is idle, giving background download work 10 ms before the
     * next round.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Puts back the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
