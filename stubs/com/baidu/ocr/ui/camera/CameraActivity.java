// Stand-in for the Baidu OCR UI's camera screen (com.baidu.ocr.ui.camera.CameraActivity), device
// code that no registry serves. It takes no photo: it writes a plain picture to the file the caller
// asked for (extra "outputFilePath") and returns RESULT_OK with the caller's "contentType"
// (IDCardFront / IDCardBack), as the camera screen does after a shot.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        if (path == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap picture = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(CONTENT_TYPE_ID_CARD_BACK.equals(contentType) ? Color.LTGRAY : Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, contentType));
        finish();
    }
}
