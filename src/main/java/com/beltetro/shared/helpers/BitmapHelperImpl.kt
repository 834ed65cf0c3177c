/*
 * Implements BitmapHelper with Android graphics calls. compressBitmap encodes a bitmap into an
 * in-memory stream, and toByteArray then copies that stream's bytes out. createBitmapFromPicture
 * renders a recorded picture into a new bitmap.
 */
package com.beltetro.shared.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import com.beltetro.shared.interfaces.BitmapHelper
import java.io.ByteArrayOutputStream

class BitmapHelperImpl : BitmapHelper {

    override fun compressBitmap(
        bitmap: Bitmap,
        quality: Int,
        format: Bitmap.CompressFormat
    ): ByteArrayOutputStream {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(format, quality, outputStream)
        return outputStream
    }

    override fun toByteArray(outputStream: ByteArrayOutputStream): ByteArray =
        outputStream.toByteArray()

    /**
     * This compares the bitmap's uncompressed pixel memory, not an encoded size. For example, a
     * 100×100 ARGB_8888 bitmap counts as 40000 bytes.
     */
    override fun exceedsSizeLimit(bitmap: Bitmap, sizeLimit: Int): Boolean =
        bitmap.byteCount > sizeLimit

    /**
     * Draws the recorded picture on a white background, so shared JPEGs have no black corners.
     */
    override fun createBitmapFromPicture(picture: Picture): Bitmap {
        val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawPicture(picture)
        return bitmap
    }
}
