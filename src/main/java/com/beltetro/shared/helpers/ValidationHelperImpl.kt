package com.beltetro.shared.helpers

import com.beltetro.shared.interfaces.ValidationHelper

class ValidationHelperImpl : ValidationHelper {

    override fun isMinimumLength(value: String, minimumLength: Int): Boolean =
        value.length >= minimumLength

    override fun isMaximumLength(value: String, maximumLength: Int): Boolean =
        value.length <= maximumLength

    /**
     * Letters (including accented ones), spaces, periods, apostrophes and hyphens.
     */
    override fun isValidName(value: String): Boolean = NAME_REGEX.matches(value)

    /**
     * At least 4 characters; the length bounds are checked separately by the callers.
     */
    override fun isValidPassword(value: String): Boolean = value.length >= 4

    /**
     * Letters, digits, '.' and '_' only; no special characters such as @, #, $ or %.
     */
    override fun isValidUserName(value: String): Boolean = USERNAME_REGEX.matches(value)

    override fun isValidEmailAddress(value: String): Boolean = EMAIL_REGEX.matches(value)

    /**
     * An 11-digit number starting with 09, e.g. 09171234567.
     */
    override fun isPhilippinesMobileNumber(value: String): Boolean =
        MOBILE_NUMBER_REGEX.matches(value)

    override fun isWholeNumber(value: String): Boolean = WHOLE_NUMBER_REGEX.matches(value)

    override fun isAlphanumericWithSpace(value: String): Boolean =
        ALPHANUMERIC_WITH_SPACE_REGEX.matches(value)

    companion object {
        private val NAME_REGEX = Regex("^[\\p{L} .'-]+$")
        private val USERNAME_REGEX = Regex("^[A-Za-z0-9._]+$")
        private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        private val MOBILE_NUMBER_REGEX = Regex("^09\\d{9}$")
        private val WHOLE_NUMBER_REGEX = Regex("^\\d+$")
        private val ALPHANUMERIC_WITH_SPACE_REGEX = Regex("^[A-Za-z0-9 ]+$")
    }
}
