/*
 * Sends email-change requests to a remote service and turns each outcome into a Result that holds
 * either mapped data or a DataError.Network. Every public method follows one path: encrypt the
 * given address, wrap it in a request DTO, and call the service, returning a fixed network error
 * if anything is thrown on the way. A response that arrives goes to responseToResult, which picks
 * the error kind from the HTTP status and reads the server's message from the error body. Only the
 * success branch differs per method, giving a ChangeEmailAddress, Unit, or a one-entry message
 * map. The class keeps no mutable state between calls, and the shown code enforces no order among
 * the methods.
 */
package com.beltetro.features.change_email_address.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.change_email_address.data.datasource.ChangeEmailAddressService
import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressResendVerificationCodeRequestDTO
import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressSendVerificationCodeRequestDTO
import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressVerifyVerificationCodeRequestDTO
import com.beltetro.features.change_email_address.data.dto.UpdateChangeEmailAddressRequestDTO
import com.beltetro.features.change_email_address.data.mapper.CreateChangeEmailVerifyVerificationCodeMapper
import com.beltetro.features.change_email_address.data.mapper.UpdateChangeEmailMapper
import com.beltetro.features.change_email_address.domain.model.ChangeEmailAddress
import com.beltetro.features.change_email_address.domain.repository.ChangeEmailAddressRepository
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import kotlinx.serialization.SerializationException
import retrofit2.Response

/**
 * Takes the service, the encryption helper and two mappers through its constructor; the mappers
 * are used only on success branches, to turn response bodies into domain models.
 */
class ChangeEmailAddressRepositoryImpl(
    private val service: ChangeEmailAddressService,
    private val encryptionHelper: EncryptionHelper,
    private val userDataStore: UserDataStore,
    private val createChangeEmailVerifyVerificationCodeMapper: CreateChangeEmailVerifyVerificationCodeMapper,
    private val updateChangeEmailMapper: UpdateChangeEmailMapper
) : ChangeEmailAddressRepository {

    /**
     * Submits the new address, encrypted, as the account's email and on success maps the response
     * body to a ChangeEmailAddress through updateChangeEmailMapper.
     */
    override suspend fun updateChangeEmail(email: String): Result<ChangeEmailAddress, DataError.Network> {
        // The try expression yields the service response, and every catch returns early, so the
        // code after the block runs only when a response object exists, whatever its status.
        val response = try {

            // Encryption sits inside the try, so an exception it throws ends as UNKNOWN unless it
            // is one of the types caught first.
            val encryptedNewEmail = encryptionHelper.encrypt(email)
            val request = UpdateChangeEmailAddressRequestDTO(email = encryptedNewEmail)


            service.updateChangeEmailAddress(request)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.SERIALIZATION)
        } catch (e: SocketTimeoutException) {
            // The first matching catch wins, so the generic Exception handler must stay last or it
            // would hide the three specific errors.
            e.printStackTrace()
            return Result.Error(error = DataError.Network.TIMEOUT)
        } catch (e: Exception) {
            // Cancellation is rethrown because swallowing it would turn a cancelled coroutine into
            // an UNKNOWN error result and let the caller carry on as if the call had finished.
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            return Result.Error(error = DataError.Network.UNKNOWN)
        }

        // The error case is rebuilt with the same error and message, so callers see exactly what
        // responseToResult decided from the status and error body.
        return when (val result = responseToResult(response)) {
            is Result.Error -> Result.Error(error = result.error, message = result.message)
            is Result.Success -> {
                val data = result.data
                val changeEmailAddress = updateChangeEmailMapper.map(data)
                Result.Success(data = changeEmailAddress)

            }
        }

    }

    /**
     * Asks the service to send a fresh code for the given action and address; on success only Unit
     * is returned, so the caller learns just that the request was accepted.
     */
    override suspend fun resendVerificationCode(
        accountActionType: String,
        email: String
    ): Result<Unit, DataError.Network> {
        val response = try {

            // The code is resent to the new address it was first sent to, encrypted as in
            // validateEmail, so the code store keeps it under the same address.
            val encryptedEmail = encryptionHelper.encrypt(email)

            // The action comes from the caller, unlike validateEmail, which fixes it to
            // CHANGE_EMAIL; whatever value is passed goes to the server unchanged.
            val createResendVerificationCodeRequestDTO =
                CreateChangeEmailAddressResendVerificationCodeRequestDTO(
                    action = accountActionType,
                    email = encryptedEmail
                )
            service.createChangeEmailResendVerificationCode(
                createResendVerificationCodeRequestDTO
            )
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.SERIALIZATION)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.TIMEOUT)
        } catch (e: Exception) {
            // Same rethrow rule as in updateChangeEmail: cancellation must keep propagating.
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            return Result.Error(error = DataError.Network.UNKNOWN)
        }

        // A 2xx response with a null body becomes UNKNOWN inside responseToResult, so reaching
        // Success here means the server returned a body.
        return when (val result = responseToResult(response)) {
            is Result.Error -> Result.Error(error = result.error, message = result.message)
            is Result.Success -> {
                val data = result.data
                // The message is optional here; a null message is kept as null.
                val successResponse = data.message
                val successResponseMap = mapOf("message" to successResponse)
                Result.Success(data = Unit)
            }
        }
    }

    /**
     * Checks a one-time code for the given action and address; a rejected code reaches the caller
     * as whatever status error the server returned, together with its message.
     */
    override suspend fun verifyCode(
        accountActionType: String,
        email: String,
        oneTimePinCode: String
    ): Result<ChangeEmailAddress, DataError.Network> {

        val response = try {

            // As in resendVerificationCode, the code is checked against the new address it was
            // sent to, encrypted.
            val encryptedEmail = encryptionHelper.encrypt(email)

            // The code is sent exactly as passed in, with no trimming or format check, so any
            // validation of it happens on the server.
            val createChangeEmailAddressVerifyVerificationCodeRequestDTO =
                CreateChangeEmailAddressVerifyVerificationCodeRequestDTO(
                    action = accountActionType,
                    code = oneTimePinCode,
                    email = encryptedEmail
                )
            service.createChangeEmailAddressVerifyVerificationCode(
                createChangeEmailAddressVerifyVerificationCodeRequestDTO
            )
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.SERIALIZATION)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.TIMEOUT)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            return Result.Error(error = DataError.Network.UNKNOWN)
        }

        // For example, a 400 whose error body parses as ErrorResponse becomes BAD_REQUEST carrying
        // that errorMessage, while a 2xx body goes through the verify mapper into a
        // ChangeEmailAddress.
        return when (val result = responseToResult(response)) {
            is Result.Error -> Result.Error(error = result.error, message = result.message)
            is Result.Success -> {
                val data = result.data
                val changeEmailReturnObject = createChangeEmailVerifyVerificationCodeMapper.map(data)
                Result.Success(data = changeEmailReturnObject)

            }
        }


    }

    /**
     * Starts the change by asking the service to send a verification code to the candidate address
     * under the fixed CHANGE_EMAIL action; on success it returns a map holding the server's text.
     */
    override suspend fun validateEmail(email: String): Result<Map<String,String>, DataError.Network> {
        val response = try {

            // The candidate address is encrypted before it is sent, as in resend and verify.
            val encryptedEmail = encryptionHelper.encrypt(email)

            val createSendChangeEmailAddressVerificationCodeRequestDTO =
                CreateChangeEmailAddressSendVerificationCodeRequestDTO(
                    action = "CHANGE_EMAIL",
                    email = encryptedEmail
                )
            service.createSendChangeEmailAddressVerificationCode(
                createSendChangeEmailAddressVerificationCodeRequestDTO
            )
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.SERIALIZATION)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(error = DataError.Network.TIMEOUT)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            return Result.Error(error = DataError.Network.UNKNOWN)
        }

        return when (val result = responseToResult(response)) {
            is Result.Error -> Result.Error(error = result.error, message = result.message)
            is Result.Success -> {
                val data = result.data
                // A missing message is returned as empty text.
                val successResponse = data.message.orEmpty()
                // On success the map has exactly one entry, under the key message, so callers read
                // the server text from that key.
                val successResponseMap: Map<String,String> = mapOf("message" to successResponse)
                Result.Success(data = successResponseMap)
            }
        }
    }

    // Maps an HTTP response to a Result, taking the server's error message from the error body when present.
    private fun <T : Any> responseToResult(response: Response<T>): Result<T, DataError.Network> {
        // Stays null unless an error body is present and parses; for 2xx responses Retrofit gives
        // no error body, so successes never carry a message.
        var errorMessage: String? = null
        try {
            // The error body is read once, before the status switch, so every error branch below
            // can attach the same message.
            val errorBody = response.errorBody()?.string()
            // With no error body, Gson returns null for a null string and the property access
            // throws; the empty catch then leaves errorMessage null, as it does for text that is
            // not valid JSON.
            errorMessage = Gson().fromJson(errorBody, ErrorResponse::class.java).errorMessage
        } catch (e: Exception) {
        }

        // Each listed status maps to its own error kind; any code not listed falls to UNKNOWN, for
        // example 306, 599, or a code below 200.
        return when (response.code()) {
            in 200..299 -> response.body()?.let { Result.Success(data = it) } ?: Result.Error(error = DataError.Network.UNKNOWN, message = errorMessage)
            300 -> Result.Error(error = DataError.Network.MULTIPLE_CHOICES, message = errorMessage)
            301 -> Result.Error(error = DataError.Network.MOVED_PERMANENTLY, message = errorMessage)
            302 -> Result.Error(error = DataError.Network.FOUND, message = errorMessage)
            303 -> Result.Error(error = DataError.Network.SEE_OTHER, message = errorMessage)
            304 -> Result.Error(error = DataError.Network.NOT_MODIFIED, message = errorMessage)
            305 -> Result.Error(error = DataError.Network.USE_PROXY, message = errorMessage)
            307 -> Result.Error(error = DataError.Network.TEMPORARY_REDIRECT, message = errorMessage)
            308 -> Result.Error(error = DataError.Network.PERMANENT_REDIRECT, message = errorMessage)
            // Client errors from 400 to 451 carry the server's message when the error body parses,
            // so callers can show that text directly.
            400 -> Result.Error(error = DataError.Network.BAD_REQUEST, message = errorMessage)
            401 -> Result.Error(error = DataError.Network.UNAUTHORIZED, message = errorMessage)
            403 -> Result.Error(error = DataError.Network.FORBIDDEN, message = errorMessage)
            404 -> Result.Error(error = DataError.Network.NOT_FOUND, message = errorMessage)
            405 -> Result.Error(error = DataError.Network.METHOD_NOT_ALLOWED, message = errorMessage)
            406 -> Result.Error(error = DataError.Network.NOT_ACCEPTABLE, message = errorMessage)
            407 -> Result.Error(error = DataError.Network.PROXY_AUTHENTICATION_REQUIRED, message = errorMessage)
            408 -> Result.Error(error = DataError.Network.REQUEST_TIMEOUT, message = errorMessage)
            409 -> Result.Error(error = DataError.Network.CONFLICT, message = errorMessage)
            410 -> Result.Error(error = DataError.Network.GONE, message = errorMessage)
            411 -> Result.Error(error = DataError.Network.LENGTH_REQUIRED, message = errorMessage)
            412 -> Result.Error(error = DataError.Network.PRECONDITION_FAILED, message = errorMessage)
            413 -> Result.Error(error = DataError.Network.PAYLOAD_TOO_LARGE, message = errorMessage)
            414 -> Result.Error(error = DataError.Network.URI_TOO_LONG, message = errorMessage)
            415 -> Result.Error(error = DataError.Network.UNSUPPORTED_MEDIA_TYPE, message = errorMessage)
            416 -> Result.Error(error = DataError.Network.RANGE_NOT_SATISFIABLE, message = errorMessage)
            417 -> Result.Error(error = DataError.Network.EXPECTATION_FAILED, message = errorMessage)
            418 -> Result.Error(error = DataError.Network.IM_A_TEAPOT, message = errorMessage)
            421 -> Result.Error(error = DataError.Network.MISDIRECTED_REQUEST, message = errorMessage)
            422 -> Result.Error(error = DataError.Network.UNPROCESSABLE_ENTITY, message = errorMessage)
            423 -> Result.Error(error = DataError.Network.LOCKED, message = errorMessage)
            424 -> Result.Error(error = DataError.Network.FAILED_DEPENDENCY, message = errorMessage)
            425 -> Result.Error(error = DataError.Network.TOO_EARLY, message = errorMessage)
            426 -> Result.Error(error = DataError.Network.UPGRADE_REQUIRED, message = errorMessage)
            428 -> Result.Error(error = DataError.Network.PRECONDITION_REQUIRED, message = errorMessage)
            429 -> Result.Error(error = DataError.Network.TOO_MANY_REQUESTS, message = errorMessage)
            431 -> Result.Error(error = DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, message = errorMessage)
            451 -> Result.Error(error = DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, message = errorMessage)
            // Server errors follow the same pattern, each keeping whatever message the error body
            // gave.
            500 -> Result.Error(error = DataError.Network.INTERNAL_SERVER_ERROR, message = errorMessage)
            501 -> Result.Error(error = DataError.Network.NOT_IMPLEMENTED, message = errorMessage)
            502 -> Result.Error(error = DataError.Network.BAD_GATEWAY, message = errorMessage)
            503 -> Result.Error(error = DataError.Network.SERVICE_UNAVAILABLE, message = errorMessage)
            504 -> Result.Error(error = DataError.Network.GATEWAY_TIMEOUT, message = errorMessage)
            505 -> Result.Error(error = DataError.Network.HTTP_VERSION_NOT_SUPPORTED, message = errorMessage)
            506 -> Result.Error(error = DataError.Network.VARIANT_ALSO_NEGOTIATES, message = errorMessage)
            507 -> Result.Error(error = DataError.Network.INSUFFICIENT_STORAGE, message = errorMessage)
            508 -> Result.Error(error = DataError.Network.LOOP_DETECTED, message = errorMessage)
            510 -> Result.Error(error = DataError.Network.NOT_EXTENDED, message = errorMessage)
            511 -> Result.Error(error = DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, message = errorMessage)
            else -> Result.Error(error = DataError.Network.UNKNOWN, message = errorMessage)
        }
    }
}
