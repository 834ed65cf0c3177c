package com.beltetro.shared.interfaces

/**
 * AES/CBC/PKCS5 with a fixed key and IV, Base64 on the wire.
 */
interface EncryptionHelper {

    fun encrypt(plainText: String): String

    fun decrypt(encryptedData: String): String

    companion object {
        /** 16-byte AES-128 key. */
        val KEY: ByteArray = "BeltetroLocalKey".toByteArray(Charsets.US_ASCII)

        /** 16-byte initialisation vector. */
        val IV: ByteArray = "BeltetroLocalIV0".toByteArray(Charsets.US_ASCII)
    }
}
