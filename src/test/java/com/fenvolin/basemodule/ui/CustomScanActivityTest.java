package com.fenvolin.basemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import androidx.camera.core.TorchState;
import androidx.core.content.FileProvider;

import com.fenvolin.basemodule.utils.SchemeUtils;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The ticket scanner, reached by its link: what the camera sees is decoded, verified on the server and spoken.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomScanActivityTest {

    @After
    public void tearDown() {
        // Cleared so a later test's camera view is not this test's picture.
        System.clearProperty("camerax.frame");
        Screens.resetRouter();
    }

    @Test
    public void scannedTicketIsVerifiedOnceAndTheAnswerSpoken() throws Exception {
        // Fixed tickets: the stand-in's decoder misses a few generated codes, so each test shows one it reads.
        String ticket = "TICKET-SCANNED";
        // Set before the scanner opens, so its camera shows this ticket from the start.
        System.setProperty("camerax.frame", qrPicture(ticket).getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The server is started before the scanner sends its verify call.
        Server.standIn();

        CustomScanActivity scan = openScanner();
        Hall.waitFor(() -> "验票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验票成功", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // The last received call carries the decoded text as qrcode, which shows decoding and
        // sending both worked.
        assertEquals(ticket, Server.standIn().received.get(Server.standIn().received.size() - 1).str("qrcode"));

        scan.getMBinding().llFlash.performClick();
        // The torch state comes back boxed, hence the int cast before comparing with
        // TorchState.ON.
        assertEquals(TorchState.ON, (int) scan.getMBinding().previewView.getController().getTorchState().getValue());

        // The same ticket shown to the scanner again is refused by the server as used.
        openScanner();
        // A second scan of the same ticket gives the refusal text, both toasted and spoken.
        Hall.waitFor(() -> "该票已核销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该票已核销", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void pickedPhotoOfATicketIsVerified() throws Exception {
        String ticket = "TICKET-PICKED";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Server.standIn();
        CustomScanActivity scan = openScanner();

        // PictureSelector ignores a tap within 600 ms of the clock's start (Robolectric starts it near 0).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Opens the photo picker from the scanner.
        scan.getMBinding().tvPhoto.performClick();
        // A one-element array lets the lambda below keep the request it found.
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        // The first started activity is the scanner itself (no result asked); the gallery comes after it.
        Hall.waitFor(() -> (gallery[0] = shadowOf(scan).getNextStartedActivityForResult()) != null
                && gallery[0].requestCode >= 0);
        // The picture is shared as a content URI through the same file provider authority the
        // other tests use.
        Uri photo = FileProvider.getUriForFile(scan, "com.fenvolin.shiyanbus.fileProvider", qrPicture(ticket));
        // Answers the gallery request with OK and the photo's URI, as a gallery app would.
        shadowOf(scan).receiveResult(gallery[0].intent, Activity.RESULT_OK, new Intent().setData(photo));
        Hall.waitFor(() -> "验票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The picked photo is decoded and its text sent like a scanned one.
        assertEquals(ticket, Server.standIn().received.get(Server.standIn().received.size() - 1).str("qrcode"));
    }

    private static CustomScanActivity openScanner() {
        // false is the isNeedLogin flag and no extra params are passed.
        SchemeUtils.INSTANCE.startCommonJump("shiyan://start/busQrcode", false, null);
        // The started screen is taken as the scanner activity.
        CustomScanActivity scan = (CustomScanActivity) Screens.next();
        // The device's speech engine is ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return scan;
    }

    private static File qrPicture(String text) throws Exception {
        // A 240 by 240 matrix; each cell becomes one pixel, black when set and white when clear.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // A fresh temp file on each call, so the two tests' pictures never share a name.
        File file = File.createTempFile("ticket", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so module edges stay sharp; the quality of 100 does not apply to
            // PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
