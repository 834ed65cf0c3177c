/*
 * Wraps java.time formatting, parsing and arithmetic behind the DateTimeHelper interface, with
 * overloads that take either a pattern string or a prebuilt DateTimeFormatter. Epoch-millisecond
 * timestamps are converted to wall time in the fixed Asia/Manila zone and then passed to the
 * matching formatDateTime overload. The other current-time methods read the device default zone,
 * apart from getCurrentTimeInTimeZone. parseDate turns java.time parse failures into
 * java.text.ParseException. The class keeps no state, so its calls need no particular order.
 */
package com.beltetro.shared.helpers

import com.beltetro.shared.enums.Zone
import com.beltetro.shared.interfaces.DateTimeHelper
import java.text.ParseException
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

class DateTimeHelperImpl : DateTimeHelper {

    /**
     * A new formatter is built from the pattern on every call; an invalid pattern throws
     * IllegalArgumentException from ofPattern.
     */
    override fun formatDateTime(dateTime: LocalDateTime, format: String): String {
        return dateTime.format(DateTimeFormatter.ofPattern(format))
    }

    override fun getDateTimeFromTimeStamp(timestamp: Long, format: String): String {
        // The wall time is read in Asia/Manila whatever the device zone is, so the same timestamp
        // formats the same way on every device.
        return Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.of("Asia/Manila"))
            .toLocalDateTime()
            .let {
                formatDateTime(it, format)
            }
    }

    /**
     * Text must be ISO local date-time with a T separator; a trailing offset or zone id makes
     * parse throw DateTimeParseException.
     */
    override fun parseDateTime(dateTime: String): LocalDateTime =
        LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    override fun formatDateTime(dateTime: LocalDateTime, formatter: DateTimeFormatter): String =
        dateTime.format(formatter)

    override fun parseDateTime(dateTime: String, format: String): LocalDateTime =
        LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern(format))

    override fun getDateTimeFromTimeStamp(
        timestamp: Long,
        formatter: DateTimeFormatter
    ): String {
        return Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.of("Asia/Manila"))
            .toLocalDateTime()
            .let {
                formatDateTime(it, formatter)
            }
    }

    override fun addTime(dateTime: LocalDateTime, amount: Long, unit: ChronoUnit): LocalDateTime =
        dateTime.plus(amount, unit)

    override fun formatDate(date: LocalDate, format: String): String =
        date.format(DateTimeFormatter.ofPattern(format))

    override fun formatSecondsToMinutesSeconds(seconds: Long): String {
        // Integer division splits the count, so 125 gives 2 minutes and 5 seconds, printed as 2:05
        // because %02d pads the seconds.
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%d:%02d", minutes, remainingSeconds)
    }
    override fun formatSecondsToSeconds(
        seconds: Long
    ): String =
        String.format("%d", seconds)

    override fun get12HourTime(
        time: String
    ): String {
        val outputFormat = DateTimeFormatter.ofPattern("hh:mm a")
        // LocalTime.parse expects ISO text such as 14:30 or 14:30:15, and 14:30 comes out as 02:30
        // PM. The AM/PM text comes from the default locale, because the pattern is built without
        // one.
        return LocalTime.parse(time).format(outputFormat)
    }

    override fun formatTime(time: String): String =
        if (time.isBlank()) "" else get12HourTime(time)

    override fun getCurrentDateTime() = LocalDateTime.now()

    override fun getCurrentTimeInTimeZone(zone: Zone): ZonedDateTime =
        ZonedDateTime.now(ZoneId.of(zone.timeZoneId))

    override fun getDateComponents(dateTime: LocalDateTime): Map<String, Int> =
        mapOf(
            "year" to dateTime.year,
            "month" to dateTime.monthValue,
            "day" to dateTime.dayOfMonth,
            "hour" to dateTime.hour,
            "minute" to dateTime.minute,
            "second" to dateTime.second
        )

    override fun getFormattedDateTime(format: String): String =
        getCurrentDateTime().format(DateTimeFormatter.ofPattern(format))

    override fun getNextWeekday(dayOfWeek: DayOfWeek): LocalDate =
        LocalDate.now().with(TemporalAdjusters.next(dayOfWeek))

    override fun getTimeDifference(
        start: LocalDateTime,
        end: LocalDateTime
    ): Duration = Duration.between(start, end)

    override fun isWeekend(dateTime: LocalDateTime): Boolean =
        dateTime.dayOfWeek == DayOfWeek.SATURDAY || dateTime.dayOfWeek == DayOfWeek.SUNDAY

    override fun parseDate(dateTime: String, format: String?): LocalDate {
        // A null or empty pattern falls back to ISO_DATE, which also accepts an optional offset
        // suffix such as +08:00.
        val formatter = when {
            format.isNullOrEmpty() -> DateTimeFormatter.ISO_DATE
            else -> DateTimeFormatter.ofPattern(format)
        }
        // The validators catch java.text.ParseException for a date that does not parse.
        return try {
            LocalDate.parse(dateTime, formatter)
        } catch (e: DateTimeParseException) {
            // errorIndex is the position in the text where parsing stopped.
            throw ParseException(dateTime, e.errorIndex)
        }
    }

}
