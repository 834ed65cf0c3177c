/*
 * Exercises shared building blocks directly, with no screen: the field validators at and around
 * their limits with their error texts, a round trip through the encryption helper, and how the
 * splash repository turns a service reply, or an exception the service throws, into a Result. The
 * version checks replace the service with a lambda, so each case picks its own status code and
 * body without a network. The last lines map bare status codes to user messages through the
 * converter helper.
 */
package com.beltetro.foundation

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.splash.data.datasource.remote.SplashService
import com.beltetro.features.splash.data.repository.SplashRepositoryImpl
import com.beltetro.features.splash.domain.model.CheckVersionRequest
import com.beltetro.shared.exceptions.DecryptionFailureException
import com.beltetro.shared.helpers.ConverterHelperImpl
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.shared.helpers.EncryptionHelperImpl
import com.beltetro.shared.helpers.ValidationHelperImpl
import com.beltetro.shared.validator.EndDateDataValidator
import com.beltetro.shared.validator.FirstNameDataValidator
import com.beltetro.shared.validator.MobileNumberDataValidator
import com.beltetro.shared.validator.QuantityDataValidator
import com.beltetro.shared.validator.asErrorUiText
import com.beltetro.core.ui.UiText
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.net.SocketTimeoutException

/** The rules the shared pieces carry: validators, encryption, status codes. */
class FoundationRulesTest {

    /**
     * Shared by the three validators that take it; the end date validator takes a date helper
     * instead.
     */
    private val validation = ValidationHelperImpl()

    /**
     * Reads an error's message as a plain string; the cast throws for any other UiText kind or for
     * null, so the test fails there instead of comparing the wrong text.
     */
    private fun UiText?.text() = (this as UiText.DynamicString).value

    @Test
    fun sharedValidatorsKeepTheirBoundsAndTellWhatIsWrong() {
        val firstName = FirstNameDataValidator(validation)
        assertEquals("FirstName cannot be blank", firstName.validate("").asErrorUiText().text())
        // Names run from 2 to 50 characters: the checks hit each bound and one past it, and the
        // digit in J0hn trips the character rule rather than a length rule.
        assertEquals("First Name should have a minimum length of 2 characters", firstName.validate("J").asErrorUiText().text())
        assertTrue(firstName.validate("Jo").isValidField)
        assertTrue(firstName.validate("A".repeat(50)).isValidField)
        assertEquals("First name cannot exceed 50 characters.", firstName.validate("A".repeat(51)).asErrorUiText().text())
        assertEquals("Please enter a valid firstname", firstName.validate("J0hn").asErrorUiText().text())

        val mobile = MobileNumberDataValidator(validation)
        // A valid number has exactly 11 digits: the ten-digit one is refused, and so is an
        // 11-digit one that begins with 1.
        assertTrue(mobile.validate("09171234567").isValidField)
        assertFalse(mobile.validate("0917123456").isValidField)
        assertFalse(mobile.validate("19171234567").isValidField)
        assertEquals("Please add your Mobile Number. Keep it at 11 digits only.", mobile.validate("").asErrorUiText().text())

        val quantity = QuantityDataValidator(validation)
        // Quantities are whole numbers from 1 to 999; 2.5 is refused as not numeric even though it
        // lies inside that range.
        assertEquals("The minimum quantity required is 1", quantity.validate("0").asErrorUiText().text())
        assertTrue(quantity.validate("1").isValidField && quantity.validate("999").isValidField)
        assertEquals("The maximum quantity allowed is 999", quantity.validate("1000").asErrorUiText().text())
        assertEquals("Quantity should be numeric", quantity.validate("2.5").asErrorUiText().text())

        val endDate = EndDateDataValidator(DateTimeHelperImpl())
        // Equal start and end dates pass; a start after the end is refused with its own message,
        // and a map without endDate counts as a blank end date.
        assertTrue(endDate.validate(mapOf("startDate" to "03/01/2026", "endDate" to "03/01/2026")).isValidField)
        assertEquals(
            "End date cannot be before start date.",
            endDate.validate(mapOf("startDate" to "03/02/2026", "endDate" to "03/01/2026")).asErrorUiText().text()
        )
        assertEquals("End Date cannot be blank", endDate.validate(mapOf("startDate" to "03/01/2026")).asErrorUiText().text())
    }

    @Test
    fun encryptedFieldsComeBackAsTheyWentAndGarbageFails() {
        val helper = EncryptionHelperImpl()
        val secret = helper.encrypt("juan.delacruz@example.com")
        // The cipher text must differ from the input, while decrypt gives back exactly what went
        // in, non-ASCII letters included.
        assertNotEquals("juan.delacruz@example.com", secret)
        assertEquals("juan.delacruz@example.com", helper.decrypt(secret))
        assertEquals("Ñoño 09171234567", helper.decrypt(helper.encrypt("Ñoño 09171234567")))
        // Text that cannot be decrypted is expected to surface as DecryptionFailureException.
        assertTrue(runCatching { helper.decrypt("not base64 at all") }.exceptionOrNull() is DecryptionFailureException)
    }

    /**
     * The fake service answers only with what the lambda returns, or throws what it throws;
     * runBlocking lets the suspend call be asserted in a plain test.
     */
    private fun versionCheck(reply: () -> Response<JsonObject>) = runBlocking {
        SplashRepositoryImpl(object : SplashService {
            override suspend fun checkAppVersion(request: CheckVersionRequest) = reply()
        }).checkAppVersion(CheckVersionRequest())
    }

    /**
     * The body text may be anything, including non-JSON, to check how the repository reads error
     * bodies.
     */
    private fun errorBody(json: String) = json.toResponseBody("application/json".toMediaType())

    @Test
    fun statusCodesBecomeDataErrorsWithTheServersMessage() {
        // On success the result is the message field of the JSON object.
        assertEquals(Result.Success("ok"), versionCheck { Response.success(JsonObject().apply { addProperty("message", "ok") }) })
        // With a 426 and a readable body, the error carries the server's error_message next to the
        // mapped error kind.
        assertEquals(
            Result.Error(DataError.Network.UPGRADE_REQUIRED, "Please update the app."),
            versionCheck { Response.error(426, errorBody("""{"error_code":"APPE0426","error_message":"Please update the app."}""")) }
        )
        // A body that is not JSON still maps the status, here 401 to UNAUTHORIZED, just without a
        // message.
        assertEquals(Result.Error(DataError.Network.UNAUTHORIZED), versionCheck { Response.error(401, errorBody("not json")) })
        // An unmapped status such as 499 falls back to UNKNOWN.
        assertEquals(Result.Error(DataError.Network.UNKNOWN), versionCheck { Response.error(499, errorBody("{}")) })
        // A SocketTimeoutException thrown by the service becomes a TIMEOUT error instead of
        // escaping the call.
        assertEquals(Result.Error(DataError.Network.TIMEOUT), versionCheck { throw SocketTimeoutException() })

        val converter = ConverterHelperImpl()
        // 401 has its own session text, 418 gets the could-not-be-completed text, and 302 gets the
        // catch-all message.
        assertEquals("Your session has expired. Please log in again.", converter.convertStatusCode(401))
        assertEquals("The request could not be completed.", converter.convertStatusCode(418))
        assertEquals("An unexpected error occurred!", converter.convertStatusCode(302))
    }
}
