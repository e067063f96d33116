/*
 * Exercises CameraPhotoHelper's album, camera and cancel paths on a blank WebViewActivity host.
 * setUp resets PictureSelector's double-tap guard and moves the clock on so the first request is
 * not dropped. Each test grants permissions, starts a request, takes the resulting
 * startActivityForResult intent from the shadow and answers it. The callback writes into the
 * picked and failure fields, which the tests poll until one is set; success is judged by decoding
 * the returned file and finding the 120-pixel width of the picture given.
 */
package com.fenvolin.basemodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.fenvolin.basemodule.base.BaseActivity;
import com.fenvolin.basemodule.widget.CommonCallBack;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.webview.WebViewActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * A picture from the album for the screens that upload one: PictureSelector asks the system gallery, whose answer
 * the test gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPhotoHelperTest {

    /**
     * A new host activity for each test; it starts the picker requests and receives their results.
     */
    private BaseActivity page;
    /**
     * Set by the callback on success; null until then.
     */
    private File picked;
    /**
     * Error code from the callback, also used as the message of the not-null assert, so a failed
     * pick shows its code.
     */
    private String failure;

    @Before
    public void setUp() throws Exception {
        page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("web_view_url", "about:blank")).setup().get();
        // PictureSelector ignores a second tap within 600 ms of the last (by SystemClock.elapsedRealtime, which
        // Robolectric starts near 0 for each test): no tap for a while on this device.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static (set with a null target), so a value left by one test would still
        // count in the next.
        lastTap.setAccessible(true);
        // Zero makes the last tap lie at the clock's start.
        lastTap.setLong(null, 0);
        // With the clock one second on and the last tap at 0, 1000 ms exceeds the 600 ms guard, so
        // the first tap counts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        Screens.resetRouter();
    }

    @Test
    public void albumPictureComesBackAsAFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        CameraPhotoHelper.INSTANCE.tryToPhotoWithoutCut(page, 1, callBack());
        // Runs posted work so the request has been started before it is looked for.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult gallery = galleryAsked();
        // Answers with OK and the URI of a 120 by 80 picture from the file provider.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        Hall.waitFor(() -> picked != null || failure != null);
        // If the callback failed instead, its error code is the assert's message.
        assertNotNull(failure, picked);
        try (InputStream in = new FileInputStream(picked)) {
            // A width of 120 matches picture(), so the file holds that picture.
            assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void cameraPhotoComesBackAsAFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A camera app is registered for the capture intent so that the intent resolves on this
        // device.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "com.android.camera.Camera";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        CameraPhotoHelper.INSTANCE.tryToPhoto(page, 0, callBack());
        // galleryAsked takes whatever was started for a result; here it is the capture request.
        ShadowActivity.IntentForResult camera = galleryAsked();
        // The camera app writes its shot where PictureSelector asked it to (a content URI of its file provider).
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 120 by 80 PNG where the camera app was asked to put its shot.
        try (OutputStream out = page.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera returns an empty intent; the picture is read from the output URI written
        // above.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Hall.waitFor(() -> picked != null || failure != null);
        assertNotNull(failure, picked);
        try (InputStream in = new FileInputStream(picked)) {
            assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void cancelledAlbumGivesItsFailureCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        CameraPhotoHelper.INSTANCE.tryToPhotoWithoutCut(page, 1, callBack());
        // A cancelled gallery answers with no data.
        shadowOf(page).receiveResult(galleryAsked().intent, Activity.RESULT_CANCELED, null);
        Hall.waitFor(() -> failure != null);
        // Cancellation reaches onFailure with code "5".
        assertEquals("5", failure);
    }

    private ShadowActivity.IntentForResult galleryAsked() {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Each call takes the next started-for-result intent off the shadow's queue, so it waits
        // for the request just made.
        Hall.waitFor(() -> (asked[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        return asked[0];
    }

    private CommonCallBack<File> callBack() {
        return new CommonCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                picked = file;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                failure = errorCode;
            }
        };
    }

    /** A picture in the gallery: a file shared through the app's file provider. */
    private Uri picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // One solid colour fills the picture; only its size is checked.
        bitmap.eraseColor(Color.rgb(40, 160, 220));
        File file = new File(page.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Shared as a content URI, the form a gallery answer carries.
        return FileProvider.getUriForFile(page, "com.fenvolin.shiyanbus.fileProvider", file);
    }
}
