package com.fenvolin.basemodule.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine

/**
 * PictureSelector crop engine. No cropping screen is bundled, so the picked image is copied
 * unchanged to the destination and handed back to PictureSelector as the crop result.
 */
class ImageFileCropEngine : CropFileEngine {

    @Suppress("DEPRECATION")
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        val copied = try {
            resolver.openInputStream(srcUri)?.use { input ->
                resolver.openOutputStream(destinationUri)?.use { output -> input.copyTo(output) }
            } != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        val data = Intent().putExtra(MediaStore.EXTRA_OUTPUT, if (copied) destinationUri else srcUri)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }
}
