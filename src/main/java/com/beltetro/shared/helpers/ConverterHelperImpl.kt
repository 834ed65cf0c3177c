package com.beltetro.shared.helpers

import com.beltetro.shared.interfaces.ConverterHelper
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale

class ConverterHelperImpl : ConverterHelper {

    /**
     * Codes without an entry of their own fall back to their class (4xx or 5xx).
     */
    override fun convertStatusCode(statusCode: Int): String = when (statusCode) {
        400 -> "Bad request. Please check your input and try again."
        401 -> "Your session has expired. Please log in again."
        403 -> "You are not allowed to do this."
        404 -> "The requested resource was not found."
        408 -> "The request timed out. Please try again."
        409 -> "This record already exists."
        429 -> "Too many requests. Please try again later."
        500 -> "Something went wrong on our end. Please try again later."
        502, 503, 504 -> "The service is unavailable right now. Please try again later."
        in 400..499 -> "The request could not be completed."
        else -> "An unexpected error occurred!"
    }

    /**
     * Formats with a peso sign, thousands separators and two decimals, e.g. 1234.5 -> "₱1,234.50".
     */
    override fun convertPesoCurrency(amount: Double): String =
        String.format(Locale.US, "₱%,.2f", amount)

    override fun convertStringToBase64(value: String): String =
        Base64.getEncoder().encodeToString(value.toByteArray(Charsets.UTF_8))

    /**
     * Pads to two digits, e.g. 7 -> "07".
     */
    override fun convertTwoDigitNumber(number: Int): String =
        String.format(Locale.US, "%02d", number)

    /**
     * Date pickers report midnight UTC of the picked day, so the date is read in UTC.
     */
    override fun convertMillisToDate(millis: Long): String =
        Instant.ofEpochMilli(millis)
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
            .format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
}
