package com.fenvolin.basemodule.core

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * PictureSelector compress engine: each picked image is decoded, scaled down so its longer side is
 * at most MAX_SIDE px, and written as a JPEG into the app cache. An image that cannot be read is
 * handed back uncompressed (null compress path).
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        for (uri in source) {
            // PictureSelector keys its media by the available path: the content uri as text, or
            // the plain file path.
            val srcPath = if (ContentResolver.SCHEME_CONTENT == uri.scheme) uri.toString() else uri.path
            val compressPath = try {
                compress(context, uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            call?.onCallback(srcPath, compressPath)
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        while ((maxOf(bounds.outWidth, bounds.outHeight) + sampleSize - 1) / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: return null
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        val outFile = File(dir, "compress_" + System.currentTimeMillis() + "_" + uri.hashCode() + ".jpg")
        FileOutputStream(outFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return outFile.absolutePath
    }

    companion object {
        private const val MAX_SIDE = 1920
        private const val QUALITY = 80
    }
}
