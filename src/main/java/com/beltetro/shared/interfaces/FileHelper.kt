package com.beltetro.shared.interfaces

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.IOException

interface FileHelper {

    /**
     * Writes the bitmap as JPEG to a new temp file in cacheDir and returns its FileProvider Uri,
     * or null on failure.
     */
    fun getBitmapUri(
        imageBitmap: Bitmap,
        cacheDir: File?,
        fileName: String,
        fileType: String,
        authority: String
    ): Uri?

    fun getFileNameFromUri(uri: Uri?): String?

    fun getFileSizeFromUri(uri: Uri?): Long?

    fun getFileTypeFromUri(uri: Uri?): String?

    /**
     * Creates an empty temp file in directory and returns its FileProvider Uri, or null on failure.
     */
    fun getTempUri(
        directory: File?,
        prefix: String,
        suffix: String,
        authority: String
    ): Uri?

    @Throws(IOException::class)
    fun toBitmap(uri: Uri): Bitmap
}
