/*
 * Validates a start/end date pair read from the "startDate" and "endDate" map keys, parsing each
 * with the MM/dd/yyyy pattern through the injected DateTimeHelper and requiring the start to be on
 * or before the end.
 */
package com.beltetro.shared.validator

import com.beltetro.shared.base.BaseValidator
import com.beltetro.shared.interfaces.DateTimeHelper

import java.text.ParseException

import javax.inject.Inject

class EndDateDataValidator @Inject constructor(private val dateTimeHelper: DateTimeHelper): BaseValidator<Map<String, String>, EndDateValidationState>{
    override fun validate(value: Map<String, String>): EndDateValidationState {
        // Missing keys become empty strings, so parsing still runs; the key flags below record the
        // absence.
        val startDateStr = value["startDate"] ?: ""
        val endDateStr = value["endDate"] ?: ""

        // True for any non-empty map, even one holding neither date key.
        val hasNotEmpty = value.isNotEmpty()
        val hasStartDateKey = value.containsKey("startDate")
        val hasEndDateKey = value.containsKey("endDate")

        // Catches only ParseException; any other exception from parseDate propagates out of
        // validate.
        val hasValidDateFormat = try {
            dateTimeHelper.parseDate(dateStr = startDateStr, "MM/dd/yyyy")
            dateTimeHelper.parseDate(dateStr = endDateStr, "MM/dd/yyyy")
            true
        } catch (e: ParseException) {
            false
        }

        // Catches every Exception, so a format failure also sets this flag false; equal dates
        // pass.
        val hasValidDate = try {
            val startDate = dateTimeHelper.parseDate(dateStr = startDateStr, "MM/dd/yyyy")
            val endDate = dateTimeHelper.parseDate(dateStr = endDateStr, "MM/dd/yyyy")
            startDate.isBefore(endDate) || startDate.isEqual(endDate)
        } catch (e: Exception) {
            false
        }

        return EndDateValidationState(
            hasNotEmpty = hasNotEmpty,
            hasStartDateKey = hasStartDateKey,
            hasEndDateKey = hasEndDateKey,
            hasValidDateFormat = hasValidDateFormat,
            hasValidDate = hasValidDate
        )
    }
}
