/*
 * Carries a date as a java.time date, as a date-time, or as a raw string; only the string variant
 * may hold null.
 */
package com.beltetro.shared.models

/**
 * Represents different type of dates formats
 */
sealed class DateRepresentation{
    data class LocalDate(val date: java.time.LocalDate) : DateRepresentation()
    data class LocalDateTime(val date: java.time.LocalDateTime) : DateRepresentation()
    data class StringDate(val date: String?) : DateRepresentation()
}
