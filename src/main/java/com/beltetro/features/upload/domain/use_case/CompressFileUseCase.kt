/*
 * Encodes an image from a Uri as JPEG bytes and picks the quality by size. Images within the limit
 * get quality 80 and larger ones quality 10. If the first pass still exceeds the byte limit, a
 * second pass runs at quality 5. IOException is declared to propagate to the caller.
 */
package com.beltetro.features.upload.domain.use_case

import android.graphics.Bitmap
import android.net.Uri
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.BitmapHelper
import com.beltetro.shared.interfaces.FileHelper
import java.io.IOException
import javax.inject.Inject

class CompressFileUseCase @Inject constructor(
    private val fileHelper: FileHelper,
    private val bitmapHelper: BitmapHelper,
) : BaseUseCase<Uri, ByteArray> {

    @Throws(IOException::class)
    override fun execute(params: Uri): ByteArray {
        val bitmap = fileHelper.toBitmap(params)

        return if (bitmapHelper.exceedsSizeLimit(bitmap, THRESHOLD_SIZE_BYTES)) {
            var outputStream =
                bitmapHelper.compressBitmap(bitmap, COMPRESSION_QUALITY, Bitmap.CompressFormat.JPEG)
            var bytes = bitmapHelper.toByteArray(outputStream)

            // Re-encodes from the original bitmap, not from the first output. For example, a
            // 3000000-byte first pass exceeds 2097152 and triggers quality 5.
            if (bytes.size > THRESHOLD_SIZE_BYTES) {
                outputStream = bitmapHelper.compressBitmap(
                    bitmap,
                    COMPRESSION_QUALITY_SMALL,
                    Bitmap.CompressFormat.JPEG
                )

                bytes = bitmapHelper.toByteArray(outputStream)
            }

            bytes
        } else {
            val outputStream =
                bitmapHelper.compressBitmap(bitmap, DEFAULT_COMPRESSION, Bitmap.CompressFormat.JPEG)

            bitmapHelper.toByteArray(outputStream)
        }
    }

    private companion object {
        /**
         * 2097152 bytes is 2 MiB. It is used both for the bitmap check and for the encoded-size
         * check.
         */
        const val THRESHOLD_SIZE_BYTES = 2097152
        const val COMPRESSION_QUALITY_SMALL = 5
        const val DEFAULT_COMPRESSION = 80
        const val COMPRESSION_QUALITY = 10
    }

}
