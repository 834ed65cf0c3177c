package com.beltetro.shared.exceptions

/**
 * Thrown when generating a QR code failed; the underlying failure is kept as cause.
 */
class QRCodeFailureException(
    message: String? = "Generating a QR code failed",
    cause: Throwable? = null
) : Exception(message, cause)
