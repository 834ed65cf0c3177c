package com.beltetro

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder

/**
 * Robolectric's [ShadowImageDecoder] plus the file-descriptor factory SDK 35 calls for content and
 * file Uris (`nCreate(fd, length, preferAnimation, source)`), which the stock shadow lacks: it
 * decodes the descriptor as a stream. Registered for every test in robolectric.properties.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false)
class ImageDecoderShadow : ShadowImageDecoder() {

    companion object {
        @JvmStatic
        @Implementation(minSdk = 34)
        @Suppress("UNUSED_PARAMETER")
        protected fun nCreate(
            fd: FileDescriptor,
            length: Long,
            preferAnimation: Boolean,
            source: ImageDecoder.Source,
        ): ImageDecoder = nCreate(FileInputStream(fd), ByteArray(16 * 1024), preferAnimation, source)
    }
}
