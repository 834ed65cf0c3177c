package com.beltetro.shared.interfaces

import android.graphics.Bitmap

interface QRCodeHelper {

    /**
     * Renders encryptedContent as a size x size black-on-white QR code.
     */
    fun generate(encryptedContent: String, size: Int = 512): Bitmap
}
