package com.beltetro.shared.interfaces

/**
 * Turns raw values (status codes, amounts, dates, numbers) into the strings the app shows or sends.
 */
interface ConverterHelper {

    /**
     * Maps an HTTP status code to the message carried by NetworkResource.Error.
     */
    fun convertStatusCode(statusCode: Int): String

    fun convertPesoCurrency(amount: Double): String

    fun convertStringToBase64(value: String): String

    fun convertTwoDigitNumber(number: Int): String

    fun convertMillisToDate(millis: Long): String
}
