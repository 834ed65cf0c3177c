/*
 * Checks a start and end date taken from a map. Both keys must exist with non-empty values, and
 * both values must parse through DateTimeHelper with the MM/dd/yyyy pattern. The end may not fall
 * before the start. Exceptions thrown along the way become failure results instead of reaching the
 * caller.
 */
package com.beltetro.shared.use_case

import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.models.ValidationResult

import java.text.ParseException
import java.time.LocalDate

import javax.inject.Inject

class EndDateValidationUseCase @Inject constructor(
    private val dateTimeHelper: DateTimeHelper
) : BaseUseCase<Map<String, String?>, ValidationResult> {
    override fun execute(params: Map<String, String?>): ValidationResult {
        val (start, end) = params["startDate"] to params["endDate"]

        return try {
            // containsKey tells a missing key apart from a key mapped to null, so a present key
            // with a null value passes here and is caught by the empty checks below.
            if (!params.containsKey("startDate") || !params.containsKey("endDate")) {
                return ValidationResult(successful = false, errorMessage = "Missing start or end date.")
            }
            if (start.isNullOrEmpty()) {
                return ValidationResult(successful = false, errorMessage = "Start date is invalid.")
            }
            if (end.isNullOrEmpty()) {
                return ValidationResult(successful = false, errorMessage = "End date is invalid.")
            }

            val startDate: LocalDate = dateTimeHelper.parseDate(start, "MM/dd/yyyy")
            val endDate: LocalDate = dateTimeHelper.parseDate(end, "MM/dd/yyyy")

            // isBefore is strict, so a start and end on the same day pass and only an end earlier
            // than the start fails.
            if (endDate.isBefore(startDate)) {
                return ValidationResult(successful = false, errorMessage = "End date cannot be before start date.")
            }
            ValidationResult(true)
        } catch (e: ParseException) {
            ValidationResult(successful = false, errorMessage = "Invalid date format. Please use MM/dd/yyyy.")
        } catch (e: Exception) {
            // Any exception other than ParseException ends here with a generic message instead of
            // propagating.
            ValidationResult(successful = false, errorMessage = "An unexpected error occurred.")
        }
    }
}
