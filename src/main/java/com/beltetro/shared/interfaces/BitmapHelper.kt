package com.beltetro.shared.interfaces

import android.graphics.Bitmap
import android.graphics.Picture
import java.io.ByteArrayOutputStream

interface BitmapHelper {

    fun compressBitmap(
        bitmap: Bitmap,
        quality: Int,
        format: Bitmap.CompressFormat
    ): ByteArrayOutputStream

    fun toByteArray(outputStream: ByteArrayOutputStream): ByteArray

    /**
     * True when the bitmap's pixel data takes more than sizeLimit bytes.
     */
    fun exceedsSizeLimit(bitmap: Bitmap, sizeLimit: Int): Boolean

    fun createBitmapFromPicture(picture: Picture): Bitmap
}
