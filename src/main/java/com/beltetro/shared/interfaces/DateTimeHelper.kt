/*
 * Declares date and time formatting, parsing and arithmetic over java.time types. Several
 * operations come in pairs, taking either a pattern string or a ready DateTimeFormatter. Zones,
 * defaults and error handling are left to the implementing class.
 */
package com.beltetro.shared.interfaces

import com.beltetro.shared.enums.Zone
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

interface DateTimeHelper {

    fun formatDateTime(dateTime: LocalDateTime, pattern: String): String

    fun formatDateTime(dateTime: LocalDateTime, pattern: DateTimeFormatter): String

    fun getDateTimeFromTimeStamp(timestamp: Long, pattern: String): String

    fun getDateTimeFromTimeStamp(timestamp: Long, formatter: DateTimeFormatter): String

    /**
     * This overload takes no pattern, so the accepted input format is set by the implementation.
     */
    fun parseDateTime(dateTimeInput: String): LocalDateTime

    fun parseDateTime(dateTimeInput: String, pattern: String): LocalDateTime

    /**
     * java.time values are immutable, so the result is a new LocalDateTime and the argument stays
     * unchanged.
     */
    fun addTime(dateTime: LocalDateTime, amount: Long, unit: ChronoUnit): LocalDateTime

    fun formatDate(date: LocalDate, pattern: String): String

    /**
     * Turns an ISO local time such as "14:30:00" into "02:30 PM"; an empty time stays empty.
     */
    fun formatTime(time: String): String

    fun formatSecondsToMinutesSeconds(seconds: Long): String

    fun formatSecondsToSeconds(seconds: Long): String

    fun get12HourTime(time: String): String

    fun getCurrentDateTime(): LocalDateTime

    fun getCurrentTimeInTimeZone(zone: Zone): ZonedDateTime

    fun getDateComponents(dateTime: LocalDateTime): Map<String, Int>

    fun getFormattedDateTime(format: String): String

    fun getNextWeekday(dayOfWeek: DayOfWeek): LocalDate

    fun getTimeDifference(start: LocalDateTime, end: LocalDateTime): Duration

    fun isWeekend(dateTime: LocalDateTime): Boolean

    /**
     * A null or empty pattern parses ISO dates.
     */
    fun parseDate(dateStr: String, pattern: String? = null): LocalDate
}
