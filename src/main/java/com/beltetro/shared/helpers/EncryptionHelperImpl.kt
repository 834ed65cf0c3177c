/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using the KEY and IV
 * constants from the EncryptionHelper interface, so text from encrypt can be read back by decrypt.
 * encrypt turns UTF-8 bytes into Base64 text, and decrypt reverses that. Each call builds its own
 * Cipher, so calls share no state. Any failure is rethrown as EncryptionFailureException or
 * DecryptionFailureException, with the original exception as its cause.
 */
package com.beltetro.shared.helpers

import com.beltetro.shared.exceptions.DecryptionFailureException
import com.beltetro.shared.exceptions.EncryptionFailureException
import com.beltetro.shared.interfaces.EncryptionHelper
import java.nio.charset.StandardCharsets
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionHelperImpl : EncryptionHelper {

    override fun decrypt(input: String): String {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(EncryptionHelper.KEY, "AES"),
                IvParameterSpec(EncryptionHelper.IV)
            )

            // Bad Base64 throws IllegalArgumentException here, and ciphertext of the wrong length
            // or with bad padding fails in doFinal; both end up as DecryptionFailureException.
            val bytes = Base64.getDecoder().decode(input)
            String(cipher.doFinal(bytes), StandardCharsets.UTF_8)
        } catch (exception: Exception) {
            throw DecryptionFailureException(cause = exception)
        }
    }

    override fun encrypt(input: String): String {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(EncryptionHelper.KEY, "AES"),
                IvParameterSpec(EncryptionHelper.IV)
            )

            val bytes = input.toByteArray(Charsets.UTF_8)
            // Padding rounds the output up to whole 16-byte blocks, so a 5-byte input gives 16
            // bytes (24 Base64 characters) and a 16-byte input gives 32 bytes.
            val base64 = Base64.getEncoder().encodeToString(cipher.doFinal(bytes))
            base64
        } catch (exception: Exception) {
            throw EncryptionFailureException(cause = exception)
        }
    }

}
