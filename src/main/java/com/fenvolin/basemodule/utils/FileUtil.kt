/*
 * Picks storage locations for cache, temporary and app files, and copies data out of the APK
 * assets. Directory choice falls back step by step: external locations are used when storage is
 * mounted (and, for the image cache, when write permission is held), otherwise the app's internal
 * cache. copyAssets walks an asset tree recursively, copying on the RxJava io scheduler and
 * reporting each finished step on the main thread through CodeFileCallBack. The size helpers sum a
 * directory tree and format a byte count with two decimals.
 */
package com.fenvolin.basemodule.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.fenvolin.basemodule.base.BaseApp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal

object FileUtil {
    @JvmStatic
    fun getDiskCacheDir(context: Context, uniqueName: String): File {
        val cachePath: String
        val path = context.externalCacheDir
        // The internal cacheDir is chosen when removable external storage is not mounted or when
        // there is no external cache dir; in every other case the external cache path is used.
        if ((Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) || path == null) {
            cachePath = context.cacheDir.path
        } else {
            cachePath = path!!.path
        }
        return File(cachePath + File.separator + uniqueName)
    }

    /**
     * Resolved once, when FileUtil is first used, from the application context;
     * getExternalFilesDir may return null, and createFile then builds its File relative to that
     * value.
     */
    val MINI_APP_File = BaseApp.appContext
        .getExternalFilesDir("uni_app")

    private const val JPEG_FILE_PREFIX = "IMG_"
    private const val JPEG_FILE_SUFFIX = ".jpg"

    fun getSaveFile(context: Context): File {
        return File(context.filesDir, "pic.jpg")
    }

    //判断是否存在sd卡
    val isExitsSdcard: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    //创建文件
    fun createFile(fileName: String): File {
        return File(MINI_APP_File, fileName)
    }

    /**
     * 创建临时文件
     *
     * @param context
     * @return
     * @throws IOException
     */
    @Throws(IOException::class)
    fun createTmpFile(context: Context): File {
        // Tries the public DCIM folder, then DCIM/Camera, then the app cache from
        // getCacheDirectory; createTempFile then creates an empty file named IMG_ plus a generated
        // part plus .jpg in that folder.
        var picStorageDir: File?
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            picStorageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            if (!picStorageDir.exists()) {
                picStorageDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM + "/Camera"
                )
                if (!picStorageDir.exists()) {
                    picStorageDir = getCacheDirectory(context, true)
                }
            }
        } else {
            picStorageDir = getCacheDirectory(context, true)
        }
        return File.createTempFile(
            JPEG_FILE_PREFIX,  /* prefix */
            JPEG_FILE_SUFFIX,  /* suffix */
            picStorageDir /* directory */
        )
    }

    fun getCacheDirectory(
        context: Context, preferExternal: Boolean
    ): File? {
        var appCacheDir: File? = null
        var externalStorageState: String
        // A failure to read the storage state counts as an empty state, so the external branch
        // below is skipped.
        try {
            externalStorageState = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            externalStorageState = ""
        } catch (e: IncompatibleClassChangeError) {
            externalStorageState = ""
        }
        // The img_cache folder from getDiskCacheDir is used only when external storage is
        // preferred, mounted and WRITE_EXTERNAL_STORAGE is granted; otherwise the internal
        // cacheDir is taken, and the fixed path under the package name is the last fallback.
        if (preferExternal && Environment.MEDIA_MOUNTED == externalStorageState && hasExternalStoragePermission(
                context
            )
        ) {
            appCacheDir = getDiskCacheDir(context, "img_cache")
        }
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }
        if (appCacheDir == null) {
            val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
            appCacheDir = File(cacheDirPath)
        }
        return appCacheDir
    }

    private fun hasExternalStoragePermission(context: Context): Boolean {
        val perm = context.checkCallingOrSelfPermission(
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        return perm == PackageManager.PERMISSION_GRANTED
    }

    //获取文件夹大小
    @Throws(Exception::class)
    private fun getFolderSize(file: File): Long {
        // Sums file lengths through every subfolder; an exception, such as iterating a null
        // listing, is printed and the total counted so far is returned.
        var size: Long = 0
        try {
            val objFileList = file.listFiles()
            for (file1 in objFileList) {
                if (file1.isDirectory) {
                    size += getFolderSize(file1)
                } else {
                    size += file1.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    //格式化文件大小
    private fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit below 1; 1536 bytes gives 1.5
        // kilobytes, printed as 1.50KB with half-up rounding.
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "${size}Byte"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    fun getAssetsData(context: Context, fileName: String): ByteArray {
        var stream: InputStream? = null
        try {
            stream = context.assets.open(fileName)
            // The array is sized from available() and filled by one read call; any exception is
            // printed and yields an empty array, and the stream is closed in every case.
            val length = stream.available()
            Log.i(
                "TAG",
                "length:$length"
            )
            val buffer = ByteArray(length)
            stream.read(buffer)
            return buffer
        } catch (e: Exception) {
            e.printStackTrace()
            return ByteArray(0)
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Throws(IOException::class)
    fun copyAssets(context: Context, oldPath: String, newPath: String, copyBack: CodeFileCallBack) {
        // A non-empty listing marks oldPath as a directory; an empty or null listing is treated as
        // a single file to open and copy.
        val fileNames = context.assets.list(oldPath) // 获取assets目录下的所有文件及目录名
        val build: Observable<Unit>
        if (!fileNames.isNullOrEmpty()) { // 如果是目录
            val file = File(newPath)
            file.mkdirs() // 如果文件夹不存在，则递归创建
            // Each child is copied by a recursive call inside map, which subscribes its own
            // pipeline, so this directory's pipeline completes without waiting for the children's
            // copying.
            build = Observable.fromArray<String>(*fileNames).map { fileName ->
                copyAssets(
                    context,
                    "$oldPath/$fileName",
                    "$newPath/$fileName",
                    copyBack
                )
            }
        } else { // 如果是文件
            build = Observable.just<String>(oldPath).map { path ->
                context.assets.open(path).use { inputStream ->
                    FileOutputStream(File(newPath)).use { fileOutputStream ->
                        val buffer = ByteArray(1024)
                        var byteCount: Int
                        while ((inputStream.read(buffer).also { byteCount = it }) != -1) {
                            fileOutputStream.write(buffer, 0, byteCount)
                        }
                        fileOutputStream.flush()
                    }
                }
            }
        }
        // Work runs on the io scheduler and finish is called on the main thread when this call's
        // pipeline completes, so a tree triggers it once per directory and once per file; errors
        // are only printed.
        build.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ copyBack.finish() }, { e -> e.printStackTrace() })
    }
}
