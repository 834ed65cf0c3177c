/*
 * Restricts a Material 3 date picker to dates from the start of today (as UTC millis) onward, and
 * to years from the current year onward.
 */
package com.beltetro.components.textfield

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
object PastSelectableDates : SelectableDates {
    /**
     * Read once, when the object is first initialized, so "today" stays fixed for the rest of the
     * process.
     */
    private val now = LocalDate.now()
    /**
     * Takes midnight of the local calendar date and converts it as if it were UTC.
     */
    private val dayStart = now.atTime(0, 0, 0, 0)
        .toEpochSecond(ZoneOffset.UTC) * 1000  // UTC millis

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Allow today and all later dates
        return utcTimeMillis >= dayStart
    }

    override fun isSelectableYear(year: Int): Boolean {
        // Allow years >= current year
        return year >= now.year
    }
}
