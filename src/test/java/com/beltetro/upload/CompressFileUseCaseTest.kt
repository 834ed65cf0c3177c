package com.beltetro.upload

import android.app.Application
import android.content.Context
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import com.beltetro.features.upload.domain.use_case.CompressFileUseCase
import com.beltetro.shared.helpers.BitmapHelperImpl
import com.beltetro.shared.helpers.FileHelperImpl
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The compression every photo upload runs: a picked image becomes JPEG bytes under 2 MiB. */
@RunWith(RobolectricTestRunner::class)
class CompressFileUseCaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Writes a [width]x[height] JPEG into the cache and compresses it through its file Uri. */
    private fun compress(width: Int, height: Int): ByteArray {
        val file = File(context.cacheDir, "photo-$width.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        val uri = Uri.fromFile(file)
        return CompressFileUseCase(FileHelperImpl(context as Application), BitmapHelperImpl()).execute(uri)
    }

    @Test
    fun photosOfAnySizeBecomeJpegUnderTheLimit() {
        // 40x30 stays under the limit (quality 80); 1200x1000 (4.8 MB of pixels) is squeezed (quality 10)
        for ((width, height) in listOf(40 to 30, 1200 to 1000)) {
            val bytes = compress(width, height)
            assertTrue(bytes.size < 2 * 1024 * 1024)
            assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            assertEquals(width to height, decoded.width to decoded.height)
        }
    }
}
