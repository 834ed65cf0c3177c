/*
 * Sends an emergency request for a client and property through the Retrofit service and turns the
 * outcome into a Result. Exceptions thrown by the call become network error kinds, while a
 * returned response is sorted by its HTTP status code. Each error result carries a message parsed
 * with Gson from the server's error body, or null when none can be read. A successful call yields
 * a one-entry map holding the server's message.
 */
package com.beltetro.features.emergency.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.emergency.data.datasource.EmergencyService
import com.beltetro.features.emergency.data.dto.EmergencyRequestDTO
import com.beltetro.features.emergency.domain.repository.EmergencyRepository
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

/**
 * Repository implementation for Emergency operations.
 * Makes actual API calls using the EmergencyService.
 */
class EmergencyRepositoryImpl(
    private val service: EmergencyService
) : EmergencyRepository {

    /**
     * Failures come back as a Result rather than a thrown exception, except coroutine
     * cancellation, which is rethrown. A status outside 2xx does not throw from the suspend call;
     * it arrives here as a Response and is handled by the status switch below.
     */
    override suspend fun requestEmergency(
        clientName: String,
        property: String
    ): Result<Map<String, String>, DataError.Network> {
        // Only the network call itself is guarded; failures map to a network error
        val response = try {
            // This suspend call is the only step that can fail on the transport, so it is the only
            // step inside this try.
            service.requestEmergency(
                EmergencyRequestDTO(
                    clientName = clientName,
                    property = property
                )
            )
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            // A host name that cannot be resolved is reported as NO_INTERNET rather than UNKNOWN.
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (e: Exception) {
            // Cancellation must keep propagating so the coroutine stops; without this rethrow the
            // catch-all below would swallow it and report UNKNOWN.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Any other exception from the call ends as UNKNOWN, with no message.
            return Result.Error(DataError.Network.UNKNOWN)
        }

        // Try to parse error response body if available
        val errorMessage = try {
            // This runs for every response, successes included; for those, errorBody() is null,
            // fromJson returns null, and reading the field throws, which the catch turns into a
            // null message.
            val gson = Gson()
            val errorResponse = gson.fromJson(
                response.errorBody()?.string(),
                ErrorResponse::class.java
            )
            errorResponse.errorMessage
        } catch (e: Exception) {
            // A missing, empty or unparsable error body also lands here, so errorMessage is simply
            // null and never fails the request.
            null
        }

        // The 2xx range is checked first, then exact codes. Any code without a case, such as a
        // 1xx, 306 or 420, falls to else and becomes UNKNOWN. Example: a 429 with a parseable
        // error body gives Error(TOO_MANY_REQUESTS, that body's errorMessage).
        return when (response.code()) {
            in 200..299 -> {
                // A 2xx without a body (such as 204) is UNKNOWN, as in the other repositories.
                val responseBody = response.body() ?: return Result.Error(DataError.Network.UNKNOWN, errorMessage)
                // Only the message field is kept, so callers read it as result["message"].
                Result.Success(mapOf("message" to responseBody.message))
            }
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorMessage)
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorMessage)
            302 -> Result.Error(DataError.Network.FOUND, errorMessage)
            303 -> Result.Error(DataError.Network.SEE_OTHER, errorMessage)
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorMessage)
            305 -> Result.Error(DataError.Network.USE_PROXY, errorMessage)
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorMessage)
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorMessage)
            // Every error branch passes the same errorMessage, which may be null.
            400 -> Result.Error(DataError.Network.BAD_REQUEST, errorMessage)
            401 -> Result.Error(DataError.Network.UNAUTHORIZED, errorMessage)
            403 -> Result.Error(DataError.Network.FORBIDDEN, errorMessage)
            404 -> Result.Error(DataError.Network.NOT_FOUND, errorMessage)
            405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorMessage)
            406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, errorMessage)
            407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorMessage)
            408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, errorMessage)
            409 -> Result.Error(DataError.Network.CONFLICT, errorMessage)
            410 -> Result.Error(DataError.Network.GONE, errorMessage)
            411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, errorMessage)
            412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, errorMessage)
            413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorMessage)
            414 -> Result.Error(DataError.Network.URI_TOO_LONG, errorMessage)
            415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorMessage)
            416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorMessage)
            417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, errorMessage)
            418 -> Result.Error(DataError.Network.IM_A_TEAPOT, errorMessage)
            421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorMessage)
            422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorMessage)
            423 -> Result.Error(DataError.Network.LOCKED, errorMessage)
            424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, errorMessage)
            425 -> Result.Error(DataError.Network.TOO_EARLY, errorMessage)
            426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, errorMessage)
            428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorMessage)
            429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorMessage)
            431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorMessage)
            451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorMessage)
            // Server errors map one to one; 509 has no case and ends as UNKNOWN.
            500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorMessage)
            501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, errorMessage)
            502 -> Result.Error(DataError.Network.BAD_GATEWAY, errorMessage)
            503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorMessage)
            504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorMessage)
            505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorMessage)
            506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorMessage)
            507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorMessage)
            508 -> Result.Error(DataError.Network.LOOP_DETECTED, errorMessage)
            510 -> Result.Error(DataError.Network.NOT_EXTENDED, errorMessage)
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorMessage)
            else -> Result.Error(DataError.Network.UNKNOWN, errorMessage)
        }
    }
}
