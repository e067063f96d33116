/*
 * Feeds CameraX analysis frames to an ML Kit scanner limited to QR and Aztec codes. Detected
 * barcodes go to the listener, together with the frame's width and height. Each frame is closed
 * only after detection completes, whether it succeeded or failed, since CameraX needs every
 * ImageProxy closed before it delivers more. close() releases the scanner.
 */
package com.fenvolin.basemodule.utils

import android.util.Log
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QRCodeAnalyser(
    private val listener: (barcodes: List<Barcode>, w: Int, h: Int) -> Unit
) : ImageAnalysis.Analyzer {

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC)
        .build()
    private val detector = BarcodeScanning.getClient(options)

    fun close() {
        detector.close()
    }

    companion object {
        const val TAG = "BarcodeScanningActivity"
    }

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // A frame without a backing media image is closed here, since no completion listener will
        // close it later.
        if (null == mediaImage) {
            imageProxy.close()
            return
        }
        val image =
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        detector.process(image)
            .addOnSuccessListener {
                listener(it, imageProxy.width, imageProxy.height)
            }
            .addOnFailureListener {
                // Failures are only logged, and the listener isn't called for that frame.
                Log.d(TAG, "Error: ${it.message}")
            }
            .addOnCompleteListener {
                imageProxy.close()
            }
    }
}
