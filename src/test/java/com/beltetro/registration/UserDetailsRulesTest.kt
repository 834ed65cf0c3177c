/*
 * Builds one UserDetailsDataValidator from the per-field validators and checks each field's
 * accepted range and the exact message a failure gives. Every field validator except
 * ConfirmPasswordDataValidator shares a single ValidationHelperImpl. Each check calls a validate
 * method and reads isValidField for the passing cases. A failure is turned into UiText through
 * asErrorUiText and read with the local text() extension. Email failures come back as string
 * resources, so those checks compare resource ids instead of text.
 */
package com.beltetro.registration

import com.beltetro.R
import com.beltetro.core.ui.UiText
import com.beltetro.features.registration.domain.validator.UserDetailsDataValidator
import com.beltetro.shared.helpers.ValidationHelperImpl
import com.beltetro.shared.validator.ConfirmPasswordDataValidator
import com.beltetro.shared.validator.EmailDataValidator
import com.beltetro.shared.validator.FirstNameDataValidator
import com.beltetro.shared.validator.LastNameDataValidator
import com.beltetro.shared.validator.MiddleNameDataValidator
import com.beltetro.shared.validator.MobileNumberDataValidator
import com.beltetro.shared.validator.PasswordDataValidator
import com.beltetro.shared.validator.UsernameDataValidator
import com.beltetro.shared.validator.asErrorUiText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The registration's user-details rules: each field's bounds and the message a failure shows. */
class UserDetailsRulesTest {

    /**
     * One helper instance is handed to every field validator except ConfirmPasswordDataValidator,
     * which takes no arguments.
     */
    private val helper = ValidationHelperImpl()
    /**
     * JUnit builds a fresh test-class instance for each test method, so each test gets its own
     * validator.
     */
    private val validator = UserDetailsDataValidator(
        FirstNameDataValidator(helper),
        MiddleNameDataValidator(helper),
        LastNameDataValidator(helper),
        UsernameDataValidator(helper),
        EmailDataValidator(helper),
        MobileNumberDataValidator(helper),
        PasswordDataValidator(helper),
        ConfirmPasswordDataValidator()
    )

    /**
     * Casts to DynamicString and reads its value, so a null or resource-backed UiText makes the
     * cast throw and fails the test. Use it only where the message is literal text.
     */
    private fun UiText?.text() = (this as UiText.DynamicString).value

    @Test
    fun namesTakeTwoToFiftyLettersAndSayWhichBoundFailed() {
        // An empty name gets the blank message, not the minimum-length one.
        assertEquals("FirstName cannot be blank", validator.validateFirstName("").asErrorUiText().text())
        // One letter is one under the minimum of 2.
        assertEquals(
            "First Name should have a minimum length of 2 characters",
            validator.validateFirstName("M").asErrorUiText().text()
        )
        // Both bounds are inclusive: 2 letters and 50 letters pass, while 51 fails.
        assertTrue(validator.validateFirstName("Ma").isValidField)
        assertTrue(validator.validateFirstName("x".repeat(50)).isValidField)
        assertEquals("First name cannot exceed 50 characters.", validator.validateFirstName("x".repeat(51)).asErrorUiText().text())
        // The length of 6 is in range, so the digit alone makes this fail with the format message.
        assertEquals("Please enter a valid firstname", validator.validateFirstName("Maria2").asErrorUiText().text())

        // Spaces, a hyphen and an apostrophe are all accepted in a last name.
        assertTrue(validator.validateLastName("Dela Cruz-O'Neil").isValidField)
        assertEquals("Last Name cannot exceed 50 characters.", validator.validateLastName("x".repeat(51)).asErrorUiText().text())
        // The middle name has the same 50-character upper bound as the other names.
        assertTrue(validator.validateMiddleName("x".repeat(50)).isValidField)
        assertEquals("Middle name cannot exceed 50 characters.", validator.validateMiddleName("x".repeat(51)).asErrorUiText().text())
    }

    @Test
    fun usernameTakesSixToSixteenCharactersWithoutSpecials() {
        // Five characters is one under the minimum of 6.
        assertEquals("Username should have a minimum length of 6 characters", validator.validateUserName("maria").asErrorUiText().text())
        // "maria_" (6) and "m.santos_2024abc" (16) sit exactly on the bounds, so underscore, dot
        // and digits count as allowed characters.
        assertTrue(validator.validateUserName("maria_").isValidField)
        assertTrue(validator.validateUserName("m.santos_2024abc").isValidField)
        // Seventeen characters is one over the limit of 16.
        assertEquals("Username cannot exceed 16 characters.", validator.validateUserName("m.santos_2024abcd").asErrorUiText().text())
        // The backslash before the dollar sign only stops Kotlin from reading it as a string
        // template; the message itself contains a plain dollar sign.
        assertEquals(
            "Username is invalid. Must not have any of the following (@, #, \$, %, etc.)",
            validator.validateUserName("maria#santos").asErrorUiText().text()
        )
    }

    @Test
    fun emailAndMobileNumberMustHaveTheirFormat() {
        assertTrue(validator.validateEmailAddress("maria.santos@example.com").isValidField)
        // A missing domain, a domain without a dot-suffix and an inner space each fail.
        for (email in listOf("maria.santos@", "maria.santos@example", "maria santos@example.com")) {
            val state = validator.validateEmailAddress(email)
            assertFalse(email, state.isValidField)
            // Email errors are resource-backed UiText, so the resource id is compared instead of
            // text.
            assertEquals(R.string.error_email_invalid, (state.asErrorUiText() as UiText.StringResource).id)
        }
        // Empty input gets its own resource, separate from the invalid-format one.
        assertEquals(R.string.error_email_empty, (validator.validateEmailAddress("").asErrorUiText() as UiText.StringResource).id)

        // Eleven digits starting with 09 pass. The loop covers 10 digits, 12 digits, a leading 1
        // and a hyphen.
        assertTrue(validator.validateMobileNumberDataValidator("09181234567").isValidField)
        for (mobile in listOf("0918123456", "091812345678", "19181234567", "0918-123456")) {
            val state = validator.validateMobileNumberDataValidator(mobile)
            assertFalse(mobile, state.isValidField)
            assertEquals("Please enter a valid Mobile number", state.asErrorUiText().text())
        }
        // Empty input gets the blank message, not the format message.
        assertEquals(
            "Please add your Mobile Number. Keep it at 11 digits only.",
            validator.validateMobileNumberDataValidator("").asErrorUiText().text()
        )
    }

    @Test
    fun passwordTakesEightToSixtyFourCharactersAndMustBeConfirmed() {
        assertEquals("Password cannot be blank", validator.validatePassword("").asErrorUiText().text())
        // "Secret#" is seven characters, one under the minimum of 8.
        assertEquals("Password should have a minimum length of 8 characters", validator.validatePassword("Secret#").asErrorUiText().text())
        assertTrue(validator.validatePassword("Secret#2").isValidField)
        // 64 characters pass and 65 fail, so the upper bound is inclusive.
        assertTrue(validator.validatePassword("x".repeat(64)).isValidField)
        assertEquals("Password cannot exceed 64 characters.", validator.validatePassword("x".repeat(65)).asErrorUiText().text())

        // The confirm validator takes one map keyed "password" and "confirmPassword" instead of
        // two arguments.
        val same = validator.validateConfirmPassword(mapOf("password" to "Secret#2024", "confirmPassword" to "Secret#2024"))
        assertTrue(same.isValidField)
        val other = validator.validateConfirmPassword(mapOf("password" to "Secret#2024", "confirmPassword" to "Secret#2025"))
        assertFalse(other.isValidField)
        assertEquals("Password and Confirm Password do not match", other.asErrorUiText().text())
        // An empty confirmation gets the blank message instead of the mismatch message.
        val blank = validator.validateConfirmPassword(mapOf("password" to "Secret#2024", "confirmPassword" to ""))
        assertEquals("Password and Confirm Password cannot be blank", blank.asErrorUiText().text())
    }
}
