/*
 * Answers yes or no checks on form input strings: minimum and maximum length, name, password,
 * username, e-mail, Philippine mobile number, whole number, and letters and digits with spaces.
 */
package com.beltetro.shared.interfaces

interface ValidationHelper {

    fun isMinimumLength(value: String, minimumLength: Int): Boolean

    fun isMaximumLength(value: String, maximumLength: Int): Boolean

    fun isValidName(value: String): Boolean

    fun isValidPassword(value: String): Boolean

    fun isValidUserName(value: String): Boolean

    fun isValidEmailAddress(value: String): Boolean

    fun isPhilippinesMobileNumber(value: String): Boolean

    fun isWholeNumber(value: String): Boolean

    fun isAlphanumericWithSpace(value: String): Boolean
}
