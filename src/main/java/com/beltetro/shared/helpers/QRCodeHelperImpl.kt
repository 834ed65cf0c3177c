/*
 * Renders a string as a square QR-code bitmap. ZXing encodes the content into a size-by-size bit
 * matrix, which is copied pixel by pixel into an ARGB bitmap. Any failure, such as an encoding
 * error or an invalid size, is rethrown as QRCodeFailureException with the original exception as
 * its cause.
 */
package com.beltetro.shared.helpers

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.beltetro.shared.exceptions.QRCodeFailureException
import com.beltetro.shared.interfaces.QRCodeHelper
import javax.inject.Inject

class QRCodeHelperImpl @Inject constructor() : QRCodeHelper {

    override fun generate(content: String, size: Int): Bitmap {
        return try {
            val bitMatrix: BitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                size, size
            )

            val bmp: Bitmap = Bitmap.createBitmap(
                size,
                size,
                Bitmap.Config.ARGB_8888
            )
            for (y in 0 until size) {
                for (x in 0 until size) {
                    // Set bits become black modules and clear bits white. For example, size 200
                    // means 40,000 setPixel calls.
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            return bmp
        } catch (exception: Exception) {
            throw QRCodeFailureException(cause = exception)
        }
    }
}
