/*
 * Sends unblock-PIN requests through UnblockPinService and turns each outcome into a Result
 * holding either Unit or a DataError.Network. Both methods take the same three steps in order.
 * First, exceptions thrown by the service call are caught and mapped to NO_INTERNET,
 * SERIALIZATION, TIMEOUT or UNKNOWN. Next, any server-supplied message is pulled from the error
 * body with Gson. Last, the HTTP status code picks the result. The class holds no state of its own
 * besides the injected service.
 */
package com.beltetro.features.unblock_pin.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.core.util.asEmptyDataResult
import com.beltetro.features.unblock_pin.data.datasource.UnblockPinService
import com.beltetro.features.unblock_pin.data.dto.CreateConfirmUnblockPinCodeRequestDTO
import com.beltetro.features.unblock_pin.data.dto.CreateResendPinCodeRequestDTO
import com.beltetro.features.unblock_pin.domain.repository.UnblockPinRepository
import com.beltetro.shared.models.ErrorResponse
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

/**
 * Keeps only the service reference. Each method builds its own Gson when it needs one, so no
 * parsing state is carried from one request to the next.
 */
class UnblockPinRepositoryImpl(
    private val service: UnblockPinService
) : UnblockPinRepository{
    /**
     * Sends the PIN code of the given type for the user's email. Returns `Success(Unit)` on any 2xx
     * status, otherwise an error classified as described above.
     */
    override suspend fun requestConfirmPinCode(email: String, pinCode: String, pinCodeType: String): Result<Unit, DataError.Network> {
        // The try is an expression: a normal return yields the response, and each catch leaves the
        // method early with an error. Code below this block therefore only runs once an HTTP
        // response has been received. Catch clauses are tried top to bottom, so the three specific
        // exception types must stay above the general Exception clause or they would never be
        // reached.
        val response = try {
            // Named arguments keep the code type, code and email in the right fields regardless of
            // the DTO's parameter order.
            service.createConfirmUnblockPinCode(
                CreateConfirmUnblockPinCodeRequestDTO(
                    action = pinCodeType,
                    code = pinCode,
                    email = email
                )
            )
        } catch (e: UnresolvedAddressException){
            e.printStackTrace()
            // Failures that happen before any status is received carry only an error kind and no
            // server message; an address that cannot be resolved is reported as NO_INTERNET.
            return Result.Error(DataError.Network.NO_INTERNET).asEmptyDataResult()
        } catch (e: SerializationException){
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION).asEmptyDataResult()
        } catch (e: SocketTimeoutException){
            e.printStackTrace()
            // A socket timeout is reported as TIMEOUT. This is kept separate from the 408
            // REQUEST_TIMEOUT status mapped below, which is an answer the server actually sent.
            return Result.Error(DataError.Network.TIMEOUT).asEmptyDataResult()
        } catch (e: Exception) {
            // Coroutine cancellation arrives as this CancellationException type. Rethrowing it
            // before logging lets the cancellation propagate, instead of it being swallowed and
            // reported as an UNKNOWN error result.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN).asEmptyDataResult()
        }

        // The message is read for every response, before the status is checked. On a successful
        // response errorBody() is null, so this ends as null; the value is only passed into error
        // results anyway.
        val errorMessage: String? = try {
            // A missing body makes fromJson return null, and the property access on that null then
            // throws. Text that is not JSON, or JSON of the wrong shape, also throws. The catch
            // swallows every such case and yields null rather than failing the request. The error
            // body can only be consumed once, so it is not read again later.
            Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java).errorMessage
        } catch (e: Exception){
            null
        }

        // Each listed status maps to exactly one DataError.Network value, and every error branch
        // forwards the parsed errorMessage. A 1xx code or a 599 has no branch and ends as UNKNOWN,
        // still carrying whatever message the body held.
        return when(response.code()){
            in 200..299 -> Result.Success(Unit)
            // Every 2xx code, 201 or 204 included, counts as success. A 3xx code that reaches this
            // point is returned as an error, for example 304 becomes NOT_MODIFIED rather than
            // success.
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorMessage).asEmptyDataResult()
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorMessage).asEmptyDataResult()
            302 -> Result.Error(DataError.Network.FOUND, errorMessage).asEmptyDataResult()
            303 -> Result.Error(DataError.Network.SEE_OTHER, errorMessage).asEmptyDataResult()
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorMessage).asEmptyDataResult()
            305 -> Result.Error(DataError.Network.USE_PROXY, errorMessage).asEmptyDataResult()
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorMessage).asEmptyDataResult()
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorMessage).asEmptyDataResult()
            // Gaps in the 4xx range, such as 402, 419 or 430, have no branch and are reported as
            // UNKNOWN rather than as a generic client error.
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
            // Server errors map one to one in the same way; 509 has no branch and falls through to
            // UNKNOWN.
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
            // 511 is the highest mapped code, so anything above it reaches the else branch.
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorMessage).asEmptyDataResult()
            else -> Result.Error(DataError.Network.UNKNOWN, errorMessage).asEmptyDataResult()
        }
    }

    /**
     * Asks for a PIN code of the given type to be sent again to the email. Error handling and status mapping
     * are identical to `requestConfirmPinCode`.
     */
    override suspend fun requestResendPinCode(email: String, pinCodeType: String): Result<Unit, DataError.Network> {
        // Only the request differs from requestConfirmPinCode: the DTO is built without a code, so
        // the service receives just the action and the email.
        val response = try {
            // Named arguments keep `pinCodeType` and `email` in the right fields regardless of the
            // DTO's parameter order.
            service.createResendPinCode(
                CreateResendPinCodeRequestDTO(
                    action = pinCodeType,
                    email = email
                )
            )
        } catch (e: UnresolvedAddressException){
            // As in requestConfirmPinCode, this transport failure returns without a server message
            // because no response exists to read one from.
            e.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET).asEmptyDataResult()
        } catch (e: SerializationException){
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION).asEmptyDataResult()
        } catch (e: SocketTimeoutException){
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT).asEmptyDataResult()
        } catch (e: Exception){
            // This check must stay ahead of printStackTrace and the return, so that a cancelled
            // coroutine is neither logged nor reported as UNKNOWN.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN).asEmptyDataResult()
        }

        // A fresh Gson is built for this call, and the parse is guarded the same way: a 2xx reply
        // or an unparseable body leaves errorMessage null.
        val errorMessage: String? = try {
            Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java).errorMessage
        } catch (e: Exception){
            null
        }

        // This table matches the one in requestConfirmPinCode entry for entry. Editing only one of
        // them would make the two calls report the same status differently.
        return when(response.code()){
            in 200..299 -> Result.Success(Unit)
            // Redirect codes are errors here too; 306 is absent from the list and becomes UNKNOWN.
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
            // Any status above 511, or any unlisted code in a gap, reaches the else branch as
            // UNKNOWN, with the parsed message still attached.
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorMessage).asEmptyDataResult()
            else -> Result.Error(DataError.Network.UNKNOWN, errorMessage).asEmptyDataResult()
        }
    }

}
