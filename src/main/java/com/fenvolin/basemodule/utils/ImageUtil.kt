/*
 * Reads, writes and resizes bitmaps for the app. Files live in a jalrodex folder at the root of
 * external storage, or in the app's Pictures folder for createImageFile. getDrawable decodes a
 * file in two passes: it reads only the bounds, lets computeSampleSize and
 * computeInitialSampleSize pick a power-of-two or multiple-of-eight sample size that keeps the
 * decode at or below 640000 pixels, then decodes and hands the result to scaleImg. BitmapZoom
 * shrinks a bitmap or calls Enlarge to grow it toward a target box.
 */
package com.fenvolin.basemodule.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import com.fenvolin.basemodule.base.BaseApp
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sqrt

object ImageUtil {
    // 存放在sd卡的图片路径
    val SD_PATH_IMAGE = Environment.getExternalStorageDirectory().path + "/jalrodex/"

    /**
     * 把自定义图标写入到SDCard中
     *
     * @return 自定义图标在SDCard中的文件引用
     */
    fun writeToSDCard(d: Drawable, file: File): File {
        // The drawable must be a BitmapDrawable; its bitmap is written as PNG at quality 100, a
        // FileNotFoundException is printed, and the same file reference is returned either way.
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val bd = d as BitmapDrawable
            val bmp = bd.bitmap
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return file
    }

    /**
     * The folder is created if missing, then the name is joined to it; the file itself is not
     * created.
     */
    fun createFile(fileName: String?): File {
        val file = File(SD_PATH_IMAGE)
        if (!file.exists()) {
            file.mkdirs()
        }
        return File(file, fileName)
    }

    fun createImageFile(fileName: String): File? {
        val externalFilesDir = BaseApp
            .baseApp!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(externalFilesDir, fileName)
    }

    fun getBitmap(name: String): Bitmap? {
        val file = SD_PATH_IMAGE + name
        var bm: Bitmap? = null
        // Returns null when no such file exists in the folder or when decoding fails.
        if (File(file).exists()) {
            bm = BitmapFactory.decodeFile(file)
        }
        return bm
    }

    fun getDrawable(pathName: String?, w: Int, h: Int): Bitmap? {
        var bm: Bitmap? = null
        var opts = BitmapFactory.Options()
        var bounds: Bitmap? = null
        try {
            // This first pass only fills outWidth and outHeight, so the sample size can be chosen
            // before any pixels are allocated.
            opts.inJustDecodeBounds = true
            opts.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeFile(pathName, opts)
            opts.inSampleSize = computeSampleSize(opts, -1, 640000)
            opts.inJustDecodeBounds = false
            bm = BitmapFactory.decodeFile(pathName, opts)
            if (bm != null) bounds = scaleImg(bm, w, h)
        } catch (e1: OutOfMemoryError) {
            if (bm != null) bounds = scaleImg(bm, w, h)
        }
        return bounds
    }

    private fun computeSampleSize(
        options: BitmapFactory.Options?,
        minSideLength: Int, maxNumOfPixel: Int
    ): Int {
        val initSize =
            if (options == null) 0 else computeInitialSampleSize(options, minSideLength, maxNumOfPixel)
        var roundSize: Int
        // Small sizes round up to a power of two and larger ones to a multiple of 8: 3 becomes 4,
        // and 10 becomes 16.
        if (initSize <= 8) {
            roundSize = 1
            while (roundSize < initSize) {
                roundSize = roundSize shl 1
            }
        } else {
            roundSize = (initSize + 7) / 8 * 8
        }
        return roundSize
    }

    private fun computeInitialSampleSize(
        options: BitmapFactory.Options,
        minSize: Int, maxNumOfPixels: Int
    ): Int {
        val w: Double = options.outWidth.toDouble()
        val h: Double = options.outHeight.toDouble()
        // lowerBound is the smallest factor keeping width times height under maxNumOfPixels: a
        // 2000 by 1500 image with 640000 gives ceil(sqrt(4.6875)) = 3. With minSize -1, as
        // getDrawable passes, upperBound is 128 and lowerBound is returned.
        val lowerBound = if ((maxNumOfPixels == -1)) 1 else ceil(sqrt(w * h / maxNumOfPixels)).toInt()
        val upperBound = if ((minSize == -1)) 128 else min(floor(
            (w / minSize.toDouble())), floor(
            (h / minSize.toDouble())
        )
        ).toInt()
        if (upperBound < lowerBound) 
            return lowerBound
         else {
            if ((maxNumOfPixels == -1) && (minSize == -1)) 
                return 1
             else {
                if (minSize == -1) 
                    return lowerBound
                 else 
                    return upperBound
            }
        }
    }

    private fun scaleImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // 取得图片大小
        var width = bm.width
        var height = bm.height
        // 计算缩放多介绍
        val scaleWidht = newWidth.toFloat()
        val scaleHeight = newHeight.toFloat()

        // 如果原图本身高大于宽则以原长乘以缩放比例
        return if (height > width) {
            // sizemini cancels out, so both axes get the same factor and the longer side ends at
            // the target: 600 by 800 with newHeight 400 scales by 0.5 to 300 by 400.
            val size = height.toFloat()
            val sizemini = width.toFloat()
            val scalemin = scaleHeight * sizemini / size / sizemini
            val scale = scaleHeight / size
            // 取得想要缩放的matrix参数
            val matrix = Matrix()
            matrix.postScale(scalemin, scale)
            // 得到新的图片
            Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        } else {
            // 以原高乘以缩放比例
            val size = width.toFloat()
            // Landscape or square images scale uniformly so the width ends at newWidth.
            val sizemini = height.toFloat()
            val scalemin = scaleWidht * sizemini / size / sizemini
            val scale = scaleWidht / size
            // 取得想要缩放的matrix参数
            val matrix = Matrix()
            matrix.postScale(scale, scalemin)
            // 得到新的图片
            Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }
    }

    fun Enlarge(bitmap: Bitmap, scale: Double): Bitmap? {
        var bitmap_src = bitmap
        val src_w = bitmap.width
        val src_h = bitmap.height
        // The same ratio is applied to both axes with filtering; an OutOfMemoryError triggers
        // System.gc() and, like any other exception, makes the method return null.
        val ratio = (1 * scale).toFloat()
        var result = true
        try {
            val m = Matrix()
            m.postScale(ratio, ratio)
            bitmap_src = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, m, result)
        } catch (err: OutOfMemoryError) {
            System.gc()
            result = false
        } catch (err: Exception) {
            err.printStackTrace()
            result = false
        }
        return if (result) bitmap_src else null
    }

    fun BitmapZoom(bitmap: Bitmap, w: Int, h: Int): Bitmap? {
        var bitmap_src = bitmap
        val src_w = bitmap.width // 原图宽度
        val src_h = bitmap.height // 原图高度
        try {
            // If the source exceeds the box on either side, it is only shrunk when wider than w,
            // uniformly to width w; a bitmap that is only taller comes back unchanged.
            if ((src_w > w) || (src_h > h)) {
                val m = Matrix()
                if (src_w > w) {
                    val scale = 1f * w / src_w
                    m.postScale(scale, scale)
                    bitmap_src =
                        Bitmap.createBitmap(bitmap_src, 0, 0, src_w, src_h, m, true)
                }
                return bitmap_src
            }
            // Smaller on both sides: it grows by the smaller multiple, so 100 by 50 in a 200 by
            // 200 box grows by 2 to 200 by 100.
            if ((src_w < w) && (src_h < h)) {
                val wMultiple = 1f * w / src_w // 宽度缩放的倍数
                val hMultiple = 1f * h / src_h // 高度缩放的倍数
                return Enlarge(bitmap, if (wMultiple < hMultiple) wMultiple.toDouble() else h.toDouble() / src_h)
            }
            // Reaching here means neither side exceeds the box and one side equals it, so the
            // bitmap is returned as is; null is returned only after a caught error.
            if ((src_w == w) || (src_h == h)) {
                return bitmap_src
            }
        } catch (err: OutOfMemoryError) {
            err.printStackTrace()
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return null
    }

    /**
     * Drawable转换成Bitmap
     */
    fun drawableToBitamp(drawable: Drawable): Bitmap {
        val w = drawable.intrinsicWidth.coerceAtLeast(1) //获取drawable的宽
        val h = drawable.intrinsicHeight.coerceAtLeast(1) //获取drawable的高
        println("Drawable转Bitmap")
        // Non-opaque drawables get ARGB_8888 to keep alpha; a drawable without an intrinsic size
        // is drawn at 1 px.
        val bitmap =
            Bitmap.createBitmap(w, h, if ((drawable.opacity != PixelFormat.OPAQUE)) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565) // 建立新的bitmap，其内部的像素点都和drawable一样
        val canvas = Canvas(bitmap) //把bitmap做为画框
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas) // 把drawable“画”在bitmap上
        return bitmap
    }
}
