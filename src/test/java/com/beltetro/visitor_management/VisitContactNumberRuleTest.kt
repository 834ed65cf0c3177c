/*
 * Calls MobileNumberValidationUseCase directly and maps each result to its error message, or to
 * null on success. It checks that blank input and malformed numbers each get their own message.
 */
package com.beltetro.visitor_management

import com.beltetro.shared.helpers.ValidationHelperImpl
import com.beltetro.shared.use_case.MobileNumberValidationUseCase
import org.junit.Assert.assertEquals
import org.junit.Test

/** The contact-number rule of a scheduled visit (job 31): blank, and 11 digits starting with 09. */
class VisitContactNumberRuleTest {
    private val rule = MobileNumberValidationUseCase(ValidationHelperImpl())

    /**
     * null stands for a successful result, so the last check expects no message.
     */
    private fun messageFor(number: String) = rule.execute(number).let { if (it.successful) null else it.errorMessage }

    @Test
    fun blankAndMalformedNumbersAreRejectedWithTheirMessages() {
        val blank = "Please add your Mobile Number. Keep it at 11 digits only."
        val invalid = "Please enter a valid 11-digit Mobile Number."
        assertEquals(blank, messageFor(""))
        // Input made only of spaces counts as blank, not as malformed.
        assertEquals(blank, messageFor("   "))
        // Ten digits, twelve digits, a leading 1 and hyphens all give the same invalid message.
        assertEquals(invalid, messageFor("0917123456"))
        assertEquals(invalid, messageFor("091712345678"))
        assertEquals(invalid, messageFor("19171234567"))
        assertEquals(invalid, messageFor("0917-123-4567"))
        assertEquals(null, messageFor("09171234567"))
    }
}
