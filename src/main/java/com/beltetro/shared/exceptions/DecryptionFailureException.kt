package com.beltetro.shared.exceptions

/**
 * Thrown when decrypting a value failed; the underlying failure is kept as cause.
 */
class DecryptionFailureException(
    message: String? = "Decrypting a value failed",
    cause: Throwable? = null
) : Exception(message, cause)
