/*
 * Changes a user's PIN over the network and reduces the outcome to a Result holding either Unit or
 * a DataError.Network value. The PIN is encrypted first and sent through SetupPinService, and a
 * thrown exception is mapped to one of four transport errors before any response exists. Once a
 * response arrives, its error body is parsed with Gson for a server message, and the HTTP status
 * code alone chooses success or the error kind, with that message attached. No state is kept
 * between calls.
 */
package com.beltetro.features.setup_pin.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.core.util.asEmptyDataResult
import com.beltetro.features.setup_pin.data.datasource.SetupPinService
import com.beltetro.features.setup_pin.data.dto.UpdatePinRequestDTO
import com.beltetro.features.setup_pin.domain.repository.SetupPinRepository
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.ErrorResponse
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

/**
 * Holds only the service and encryption helper given at construction, with no mutable fields.
 */
class SetupPinRepositoryImpl(
    private val service: SetupPinService,
    private val encryptionHelper: EncryptionHelper
) : SetupPinRepository {
    /**
     * Returns Success(Unit) for any 2xx status, ignoring the response body; every other path
     * yields an error named after the first step that failed.
     */
    override suspend fun changePin(email: String, pin: String): Result<Unit, DataError.Network> {
        val response = try {
            // Encryption runs inside the same try as the request, so unless it throws one of the
            // specific types caught below, a failure here is reported as UNKNOWN.
            val encryptedPassword = encryptionHelper.encrypt(pin)
            service.updatePin(UpdatePinRequestDTO(
                email = email,
                newPin = encryptedPassword
            ))
        } catch(e: UnresolvedAddressException) {
            // An address that cannot be resolved is reported as NO_INTERNET.
            e.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET).asEmptyDataResult()
        } catch(e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION).asEmptyDataResult()
        } catch(e: SocketTimeoutException) {
            // A socket timeout becomes TIMEOUT, separate from an HTTP 408 answered by the server.
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT).asEmptyDataResult()
        }catch (e: Exception) {
            // This catch comes after the specific ones, so only other exceptions reach it;
            // cancellation is rethrown so coroutine cancellation keeps propagating instead of
            // becoming an UNKNOWN error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN).asEmptyDataResult()
        }

        // Runs for every response; any failure while reading or parsing just leaves the message
        // null instead of aborting the result.
        val errorMessage = try {
            // Retrofit gives a non-null errorBody only for non-2xx responses, and string()
            // consumes it, so it can be read once.
            val errorJson = response.errorBody()?.string()
            val errorResponse = Gson().fromJson(errorJson, ErrorResponse::class.java)
            // With a null JSON string fromJson returns null and this property access throws, so
            // success responses and bodies that are not valid ErrorResponse JSON all end in the
            // catch below with a null message.
            errorResponse.errorMessage
        } catch (e: Exception) {
            null
        }

        // Only the numeric status decides the outcome. For example 204 gives Success(Unit), 422
        // gives UNPROCESSABLE_ENTITY with the parsed message, and 306 or 419, which have no
        // branch, reach else and give UNKNOWN.
        return when(response.code()) {
            in 200..299 -> Result.Success(Unit)
            // A 3xx status that reaches here counts as an error, never a success.
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorMessage).asEmptyDataResult()
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorMessage).asEmptyDataResult()
            302 -> Result.Error(DataError.Network.FOUND, errorMessage).asEmptyDataResult()
            303 -> Result.Error(DataError.Network.SEE_OTHER, errorMessage).asEmptyDataResult()
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorMessage).asEmptyDataResult()
            305 -> Result.Error(DataError.Network.USE_PROXY, errorMessage).asEmptyDataResult()
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorMessage).asEmptyDataResult()
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorMessage).asEmptyDataResult()
            400 -> Result.Error(DataError.Network.BAD_REQUEST, errorMessage).asEmptyDataResult()
            401 -> Result.Error(DataError.Network.UNAUTHORIZED, errorMessage).asEmptyDataResult()
            403 -> Result.Error(DataError.Network.FORBIDDEN, errorMessage).asEmptyDataResult()
            404 -> Result.Error(DataError.Network.NOT_FOUND, errorMessage).asEmptyDataResult()
            405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorMessage).asEmptyDataResult()
            406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, errorMessage).asEmptyDataResult()
            407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorMessage).asEmptyDataResult()
            408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, errorMessage).asEmptyDataResult()
            409 -> Result.Error(DataError.Network.CONFLICT, errorMessage).asEmptyDataResult()
            410 -> Result.Error(DataError.Network.GONE, errorMessage).asEmptyDataResult()
            411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, errorMessage).asEmptyDataResult()
            412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, errorMessage).asEmptyDataResult()
            413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorMessage).asEmptyDataResult()
            414 -> Result.Error(DataError.Network.URI_TOO_LONG, errorMessage).asEmptyDataResult()
            415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorMessage).asEmptyDataResult()
            416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorMessage).asEmptyDataResult()
            417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, errorMessage).asEmptyDataResult()
            418 -> Result.Error(DataError.Network.IM_A_TEAPOT, errorMessage).asEmptyDataResult()
            421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorMessage).asEmptyDataResult()
            422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorMessage).asEmptyDataResult()
            423 -> Result.Error(DataError.Network.LOCKED, errorMessage).asEmptyDataResult()
            424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, errorMessage).asEmptyDataResult()
            425 -> Result.Error(DataError.Network.TOO_EARLY, errorMessage).asEmptyDataResult()
            426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, errorMessage).asEmptyDataResult()
            428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorMessage).asEmptyDataResult()
            429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorMessage).asEmptyDataResult()
            431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorMessage).asEmptyDataResult()
            451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorMessage).asEmptyDataResult()
            // Every 5xx code from 500 to 511 except 509 has its own value; 509 and anything above
            // 511 become UNKNOWN.
            500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorMessage).asEmptyDataResult()
            501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, errorMessage).asEmptyDataResult()
            502 -> Result.Error(DataError.Network.BAD_GATEWAY, errorMessage).asEmptyDataResult()
            503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorMessage).asEmptyDataResult()
            504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorMessage).asEmptyDataResult()
            505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorMessage).asEmptyDataResult()
            506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorMessage).asEmptyDataResult()
            507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorMessage).asEmptyDataResult()
            508 -> Result.Error(DataError.Network.LOOP_DETECTED, errorMessage).asEmptyDataResult()
            510 -> Result.Error(DataError.Network.NOT_EXTENDED, errorMessage).asEmptyDataResult()
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorMessage).asEmptyDataResult()
            else -> Result.Error(DataError.Network.UNKNOWN, errorMessage).asEmptyDataResult()
        }
    }
}
