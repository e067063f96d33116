/*
 * Shrinks an image file into a new JPEG under a cache subfolder. load picks a unique target path
 * and builds an Engine, which reads EXIF data when the source path looks like a JPEG. Nothing is
 * written until compress is called on that Engine. compress decodes the bounds, picks a sample
 * size so the longer side lands near MAX_SIZE, then decodes. It then rotates by the EXIF
 * orientation, encodes at quality 70 and writes the bytes to the target file.
 */
package com.fenvolin.basemodule.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object BitmapCompressUtil {
    private const val MAX_SIZE = 1200

    fun load(context: Context, file: File): Engine {
        // A null cache directory aborts with a user-facing message before any Engine is built.
        val compressedImg = getCompressedTempFile(context) ?: throw Exception("建立压缩图片失败 , 请尝试清理缓存")
        return try {
            Engine(file, compressedImg)
        } catch (e: IOException) {
            e.printStackTrace()
            throw Exception("压缩图片失败 , 请稍后重试")
        }
    }

    private fun getCompressedTempFile(context: Context): File? {
        val compressedImgDir = FileUtil.getDiskCacheDir(context, COMPRESSED_IMG) ?: return null
        if (!compressedImgDir.exists()) compressedImgDir.mkdirs()
        val timeInMillis = System.currentTimeMillis()
        // The name is the milliseconds concatenated with a random 0–999, e.g. 1234 and 56 give
        // "123456.jpg", so two calls in the same millisecond can still pick the same name.
        return File(compressedImgDir.toString() + "/" + timeInMillis + (Math.random() * 1000).toInt() + ".jpg")
    }

    class Engine @Throws(IOException::class) constructor(srcImg: File, targetImg: File) {
        private var srcExif: ExifInterface? = null
        private val mSrcImg: File
        private val mTargetImg: File
        private fun isJpeg(photo: File): Boolean {
            // True when the path contains "jpeg" or "jpg" anywhere, including directory names, and
            // the check is case-sensitive.
            return !(!photo.absolutePath.contains("jpeg") && !photo.absolutePath.contains("jpg"))
        }

        fun compress(): File? {
            var result: File = mTargetImg
            val options = BitmapFactory.Options()
            // This first pass only fills outWidth and outHeight, with no pixel memory allocated.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(mSrcImg.absolutePath, options)
            options.inSampleSize = calculateInSampleSize(options, MAX_SIZE, MAX_SIZE)
            options.inJustDecodeBounds = false
            // Returns null when the source cannot be decoded as an image.
            var bitmap = BitmapFactory.decodeFile(mSrcImg.absolutePath, options) ?: return null
            val baos = ByteArrayOutputStream()
            // The original is recycled only when rotation produced a new bitmap, since
            // rotatingImage returns the same instance when there is no EXIF.
            bitmap = rotatingImage(bitmap).also { if (it !== bitmap) bitmap.recycle() }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)
            bitmap.recycle()
            val fos = FileOutputStream(mTargetImg)
            try {
                fos.write(baos.toByteArray())
                fos.flush()
            } finally {
                fos.close()
            }
            baos.close()
            return result
        }

        private fun rotatingImage(bitmap: Bitmap): Bitmap {
            if (srcExif == null) return bitmap
            val matrix = Matrix()
            val orientation = srcExif!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            var rotationAngle = 0
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270
                // Transpose and transverse are mapped to plain 90 and 270 degree rotations, and no
                // flip is added to the matrix.
                ExifInterface.ORIENTATION_TRANSPOSE -> rotationAngle = 90
                ExifInterface.ORIENTATION_TRANSVERSE -> rotationAngle = 270
            }
            matrix.postRotate(rotationAngle.toFloat())
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        companion object {
            private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
                // Raw height and width of image
                val height = options.outHeight
                val width = options.outWidth
                var inSampleSize = 1
                // For 4000x3000 both ratios round to 3, so 3 is returned; the decoder rounds a
                // sample size down to a power of two, giving 2000x1500.
                if (height > reqHeight || width > reqWidth) {
                    val heightRatio = (height.toFloat() / reqHeight).roundToInt()
                    val widthRatio = (width.toFloat() / reqWidth).roundToInt()
                    inSampleSize = if (heightRatio >= widthRatio) heightRatio else widthRatio
                }
                return inSampleSize
            }
        }

        init {
            if (isJpeg(srcImg)) {
                // EXIF is read here, so the IOException declared on the constructor comes from
                // this step and load turns it into a plain Exception.
                srcExif = ExifInterface(srcImg.absolutePath)
            }
            mSrcImg = srcImg
            mTargetImg = targetImg
        }
    }

    const val COMPRESSED_IMG = "compressed_img"
}
