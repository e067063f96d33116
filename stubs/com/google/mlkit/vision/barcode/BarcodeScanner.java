// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision), which no registry serves: finds the codes of
// the asked formats in an image with ZXing, from a bitmap's pixels or a camera frame's luminance.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    BarcodeScanner(BarcodeScannerOptions options) {
        // Only QR and Aztec are mapped to ZXing formats, and any other ML Kit format asked for is
        // dropped, while ML Kit scans for each format it supports.
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int format : options.formats) {
            if (format == Barcode.FORMAT_QR_CODE) formats.add(BarcodeFormat.QR_CODE);
            if (format == Barcode.FORMAT_AZTEC) formats.add(BarcodeFormat.AZTEC);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /**
     * At most one code is reported per image, since MultiFormatReader decodes a single result,
     * whereas ML Kit lists every code it finds. The rotation of the image is not used.
     */
    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> found = new ArrayList<>();
        LuminanceSource source = null;
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
        } else if (image.getLuminanceInternal() != null) {
            source = new PlanarYUVLuminanceSource(image.getLuminanceInternal(), image.getWidth(), image.getHeight(),
                    0, 0, image.getWidth(), image.getHeight(), false);
        }
        if (source != null) {
            try {
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                found.add(new Barcode(result.getText(), result.getBarcodeFormat() == BarcodeFormat.AZTEC
                        ? Barcode.FORMAT_AZTEC : Barcode.FORMAT_QR_CODE));
            } catch (ReaderException notFound) {
                // No code of the asked formats in this image.
            }
        }
        return Tasks.forResult(found);
    }

    // ZXing holds no native detector, so closing has nothing to release.
    public void close() {
    }
}
