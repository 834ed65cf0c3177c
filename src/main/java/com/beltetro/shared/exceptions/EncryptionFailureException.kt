package com.beltetro.shared.exceptions

/**
 * Thrown when encrypting a value failed; the underlying failure is kept as cause.
 */
class EncryptionFailureException(
    message: String? = "Encrypting a value failed",
    cause: Throwable? = null
) : Exception(message, cause)
