/*
 * Wraps four remote calls of an account-merge flow. Each call turns an e-mail address, plus an
 * optional action or code, into a request DTO, sends it through MergeAccountService and folds the
 * outcome into a Result with a DataError.Network on failure. Every method runs the same three
 * stages: encrypt the address and make the call inside a try that maps thrown exceptions to error
 * kinds, read any error body with Gson to pull out errorMessage, then switch on the HTTP status.
 * The class holds only its three injected collaborators and keeps no state between calls, so the
 * order of sending, verifying, confirming and resending is left to callers.
 */
package com.beltetro.features.merge_account.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.merge_account.data.datasource.MergeAccountService
import com.beltetro.features.merge_account.data.dto.CreateConfirmMergingRequestDTO
import com.beltetro.features.merge_account.data.dto.CreateResendVerificationCodeRequestDTO
import com.beltetro.features.merge_account.data.dto.CreateSendVerificationCodeRequestDTO
import com.beltetro.features.merge_account.data.dto.CreateVerifyVerificationCodeRequestDTO
import com.beltetro.features.merge_account.data.mapper.VerifiedMergeAccountMapper
import com.beltetro.features.merge_account.domain.model.MergeAccount
import com.beltetro.features.merge_account.domain.repository.MergeAccountRepository
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.ErrorResponse
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

/**
 * Implements MergeAccountRepository over a service whose responses expose code(), body() and
 * errorBody(). encryptionHelper is applied to the address in all four requests, and
 * verifiedMergeAccountMapper is used only by verifyCode to turn a successful body into a
 * MergeAccount.
 */
class MergeAccountRepositoryImpl(
    private val service: MergeAccountService,
    private val encryptionHelper: EncryptionHelper,
    private val verifiedMergeAccountMapper: VerifiedMergeAccountMapper
) : MergeAccountRepository {
    /**
     * Sends the encrypted e-mail with action MERGE_ACCOUNT. On success, returns a
     * single-entry map whose key is "message".
     */
    override suspend fun validateEmail(emailAddress: String): Result<Map<String, String>, DataError.Network> {
        // Only the request is guarded; failures while handling the response propagate.
        val response = try {
            // encrypt is evaluated inside the try, so an exception thrown while encrypting the
            // address is caught below like a network failure. Unless it is one of the listed
            // types, it is reported as UNKNOWN.
            service.createSendMergeAccountVerificationCode(
                body = CreateSendVerificationCodeRequestDTO(
                    action = "MERGE_ACCOUNT",
                    email = encryptionHelper.encrypt(emailAddress)
                )
            )
        } catch (exception: UnknownHostException) {
            // Each catch logs the stack trace and returns at once. The Result.Error built here
            // carries no server message, because no response exists yet.
            exception.printStackTrace()
            // A failed host lookup is reported as missing connectivity rather than as a
            // server-side problem.
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (exception: UnresolvedAddressException) {
            // The java.nio form of an unresolvable address gets the same NO_INTERNET mapping as
            // UnknownHostException, so callers see one error kind for both.
            exception.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (exception: SerializationException) {
            // A kotlinx.serialization SerializationException escaping the call maps to
            // SERIALIZATION, which keeps decode failures apart from transport failures.
            exception.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (exception: SocketTimeoutException) {
            // Catches are tried top to bottom, so the specific types must stay above the general
            // Exception catch. If that catch came first, it would take all of them and report
            // UNKNOWN.
            exception.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (exception: Exception) {
            // Coroutine cancellation is rethrown instead of being turned into UNKNOWN, so a
            // cancelled caller stops rather than receiving an error result. On the JVM the
            // coroutines CancellationException is this same java.util.concurrent type.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            // Anything else that escapes the request ends here, including a failure from encrypt.
            return Result.Error(DataError.Network.UNKNOWN)
        }

        // This block runs for every status, 2xx included, and its value is passed as the message
        // of every Result.Error in the when below.
        val errorResponse = try {
            // When the response has no error body, the safe call leaves the string null.
            val errorBodyString = response.errorBody()?.string()
            // A new Gson is created on each call; no parser is shared between methods or calls.
            val gson = Gson()
            // Gson returns null for a null string, so the property read on the next line throws
            // and the catch yields null. Malformed or non-matching JSON also throws here and gives
            // null.
            val errorResponseDTO = gson.fromJson(errorBodyString, ErrorResponse::class.java)
            // Only errorMessage is kept; the rest of the parsed ErrorResponse is dropped.
            errorResponseDTO.errorMessage
        } catch (exception: Exception) {
            // A failure to read the error body never fails the call: errorResponse just becomes
            // null, and the status code alone decides the error kind. For example, a 404 whose
            // error body is plain text still returns NOT_FOUND, with a null message.
            null
        }

        // A 2xx with a body and a message is success; a 2xx without one is UNKNOWN. The exact
        // codes below each get their own DataError. Any unlisted code, such as 306, 420
        // or 509, becomes UNKNOWN but still carries errorResponse.
        return when (response.code()) {
            in 200..299 -> response.body()?.message?.let { Result.Success(data = mapOf("message" to it)) }
                ?: Result.Error(DataError.Network.UNKNOWN, errorResponse)
            // Redirect statuses that reach this point become errors, each with its own kind, and
            // all of them keep the parsed server message.
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorResponse)
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorResponse)
            302 -> Result.Error(DataError.Network.FOUND, errorResponse)
            303 -> Result.Error(DataError.Network.SEE_OTHER, errorResponse)
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorResponse)
            305 -> Result.Error(DataError.Network.USE_PROXY, errorResponse)
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorResponse)
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorResponse)
            // Client errors follow the same pattern. 402 has no branch, so a 402 response becomes
            // UNKNOWN with whatever message was parsed.
            400 -> Result.Error(DataError.Network.BAD_REQUEST, errorResponse)
            401 -> Result.Error(DataError.Network.UNAUTHORIZED, errorResponse)
            403 -> Result.Error(DataError.Network.FORBIDDEN, errorResponse)
            404 -> Result.Error(DataError.Network.NOT_FOUND, errorResponse)
            405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorResponse)
            406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, errorResponse)
            407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorResponse)
            408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, errorResponse)
            409 -> Result.Error(DataError.Network.CONFLICT, errorResponse)
            410 -> Result.Error(DataError.Network.GONE, errorResponse)
            411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, errorResponse)
            412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, errorResponse)
            413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorResponse)
            414 -> Result.Error(DataError.Network.URI_TOO_LONG, errorResponse)
            415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorResponse)
            416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorResponse)
            417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, errorResponse)
            418 -> Result.Error(DataError.Network.IM_A_TEAPOT, errorResponse)
            // No branch covers 419 or 420, and none covers 427 or 430, so those fall through to
            // UNKNOWN.
            421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorResponse)
            422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorResponse)
            423 -> Result.Error(DataError.Network.LOCKED, errorResponse)
            424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, errorResponse)
            425 -> Result.Error(DataError.Network.TOO_EARLY, errorResponse)
            426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, errorResponse)
            428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorResponse)
            429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorResponse)
            431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorResponse)
            451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorResponse)
            // Server errors keep errorResponse too: a 500 whose body is JSON with an errorMessage
            // returns INTERNAL_SERVER_ERROR together with that text.
            500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorResponse)
            501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, errorResponse)
            502 -> Result.Error(DataError.Network.BAD_GATEWAY, errorResponse)
            503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorResponse)
            504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorResponse)
            505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorResponse)
            506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorResponse)
            507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorResponse)
            508 -> Result.Error(DataError.Network.LOOP_DETECTED, errorResponse)
            510 -> Result.Error(DataError.Network.NOT_EXTENDED, errorResponse)
            // 511 is the highest code with its own kind; anything above it, such as 599, goes to
            // the else branch as UNKNOWN.
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorResponse)
            else -> Result.Error(DataError.Network.UNKNOWN, errorResponse)
        }
    }

    /**
     * Only the e-mail is encrypted; the code is sent as given, with the caller's action.
     */
    override suspend fun verifyCode(
        emailAddress: String,
        accountActionType: String,
        oneTimePinCode: String
    ): Result<MergeAccount, DataError.Network> {
        // The guard is the same as in validateEmail. Here, though, accountActionType is passed
        // through as supplied, whereas validateEmail fixes the action to MERGE_ACCOUNT.
        val response = try {
            // The request is built with named arguments, so the order in which action, code and
            // email are listed does not change what is sent.
            service.createVerifyVerificationCode(
                body = CreateVerifyVerificationCodeRequestDTO(
                    action = accountActionType,
                    code = oneTimePinCode,
                    email = encryptionHelper.encrypt(emailAddress)
                )
            )
        } catch (exception: UnknownHostException) {
            // The exception mapping matches validateEmail: host lookup failures become
            // NO_INTERNET, with no server message.
            exception.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (exception: UnresolvedAddressException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (exception: SerializationException) {
            // Decode failures surface as SERIALIZATION before any status code is seen, so the
            // mapper below never runs for them.
            exception.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (exception: Exception) {
            // Cancellation is rethrown here as well, so an abandoned verification does not come
            // back as UNKNOWN.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }

        // The error body is parsed the same way as in validateEmail; when a 2xx has no error body,
        // errorResponse stays null.
        val errorResponse = try {
            val errorBodyString = response.errorBody()?.string()
            val gson = Gson()
            val errorResponseDTO = gson.fromJson(errorBodyString, ErrorResponse::class.java)
            errorResponseDTO.errorMessage
        } catch (exception: Exception) {
            null
        }

        // verifiedMergeAccountMapper is called only for 2xx responses with a body; a 2xx without
        // one is UNKNOWN. Error statuses never reach it.
        return when (response.code()) {
            in 200..299 -> response.body()?.let { Result.Success(verifiedMergeAccountMapper.map(params = it)) }
                ?: Result.Error(DataError.Network.UNKNOWN, errorResponse)
            // Error statuses map exactly as in validateEmail. For example, a verification rejected
            // with 422 returns UNPROCESSABLE_ENTITY, carrying the server's errorMessage if its
            // body parsed.
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorResponse)
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorResponse)
            302 -> Result.Error(DataError.Network.FOUND, errorResponse)
            303 -> Result.Error(DataError.Network.SEE_OTHER, errorResponse)
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorResponse)
            305 -> Result.Error(DataError.Network.USE_PROXY, errorResponse)
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorResponse)
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorResponse)
            400 -> Result.Error(DataError.Network.BAD_REQUEST, errorResponse)
            401 -> Result.Error(DataError.Network.UNAUTHORIZED, errorResponse)
            403 -> Result.Error(DataError.Network.FORBIDDEN, errorResponse)
            404 -> Result.Error(DataError.Network.NOT_FOUND, errorResponse)
            405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorResponse)
            406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, errorResponse)
            407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorResponse)
            408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, errorResponse)
            409 -> Result.Error(DataError.Network.CONFLICT, errorResponse)
            410 -> Result.Error(DataError.Network.GONE, errorResponse)
            411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, errorResponse)
            412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, errorResponse)
            413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorResponse)
            414 -> Result.Error(DataError.Network.URI_TOO_LONG, errorResponse)
            415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorResponse)
            416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorResponse)
            417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, errorResponse)
            418 -> Result.Error(DataError.Network.IM_A_TEAPOT, errorResponse)
            421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorResponse)
            422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorResponse)
            423 -> Result.Error(DataError.Network.LOCKED, errorResponse)
            424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, errorResponse)
            425 -> Result.Error(DataError.Network.TOO_EARLY, errorResponse)
            426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, errorResponse)
            428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorResponse)
            429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorResponse)
            431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorResponse)
            451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorResponse)
            // A server failure during verification yields INTERNAL_SERVER_ERROR and no
            // MergeAccount; the mapper is not invoked on this path.
            500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorResponse)
            501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, errorResponse)
            502 -> Result.Error(DataError.Network.BAD_GATEWAY, errorResponse)
            503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorResponse)
            504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorResponse)
            505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorResponse)
            506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorResponse)
            507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorResponse)
            508 -> Result.Error(DataError.Network.LOOP_DETECTED, errorResponse)
            510 -> Result.Error(DataError.Network.NOT_EXTENDED, errorResponse)
            // Codes past 511, and unlisted ones such as 509, give UNKNOWN here too.
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorResponse)
            else -> Result.Error(DataError.Network.UNKNOWN, errorResponse)
        }
    }

    /**
     * The verified e-mail is encrypted before sending, and is_agree is always true. This call can
     * only confirm a merge, never decline one.
     */
    override suspend fun confirmMergeAccount(emailAddress: String): Result<Map<String, String>, DataError.Network> {
        // Only the encrypted address and the agreement flag are sent; no action or code goes with
        // this request.
        val response = try {
            service.createConfirmMerging(
                body = CreateConfirmMergingRequestDTO(
                    email = encryptionHelper.encrypt(emailAddress),
                    is_agree = true
                )
            )
        } catch (exception: UnknownHostException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (exception: UnresolvedAddressException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (exception: Exception) {
            // Rethrowing cancellation keeps an abandoned confirmation from being reported as a
            // failed one.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }

        // The error body is parsed as in validateEmail and used only by the non-2xx branches and
        // the 2xx-without-message case.
        val errorResponse = try {
            val errorBodyString = response.errorBody()?.string()
            val gson = Gson()
            val errorResponseDTO = gson.fromJson(errorBodyString, ErrorResponse::class.java)
            errorResponseDTO.errorMessage
        } catch (exception: Exception) {
            null
        }

        // The success rule matches validateEmail. A 2xx needs a body with a non-null message,
        // which is wrapped as a one-entry map under "message". A 2xx whose message is null returns
        // UNKNOWN with errorResponse, which is normally null on a success.
        return when (response.code()) {
            in 200..299 -> response.body()?.message?.let { Result.Success(data = mapOf("message" to it)) }
                ?: Result.Error(DataError.Network.UNKNOWN, errorResponse)
            // Redirect responses to the confirmation are errors with their own kinds.
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorResponse)
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorResponse)
            302 -> Result.Error(DataError.Network.FOUND, errorResponse)
            303 -> Result.Error(DataError.Network.SEE_OTHER, errorResponse)
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorResponse)
            305 -> Result.Error(DataError.Network.USE_PROXY, errorResponse)
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorResponse)
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorResponse)
            400 -> Result.Error(DataError.Network.BAD_REQUEST, errorResponse)
            401 -> Result.Error(DataError.Network.UNAUTHORIZED, errorResponse)
            403 -> Result.Error(DataError.Network.FORBIDDEN, errorResponse)
            404 -> Result.Error(DataError.Network.NOT_FOUND, errorResponse)
            405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorResponse)
            406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, errorResponse)
            407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorResponse)
            408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, errorResponse)
            // A 409 returns CONFLICT with the server's message if it parsed; this layer does not
            // retry or interpret it.
            409 -> Result.Error(DataError.Network.CONFLICT, errorResponse)
            410 -> Result.Error(DataError.Network.GONE, errorResponse)
            411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, errorResponse)
            412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, errorResponse)
            413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorResponse)
            414 -> Result.Error(DataError.Network.URI_TOO_LONG, errorResponse)
            415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorResponse)
            416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorResponse)
            417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, errorResponse)
            418 -> Result.Error(DataError.Network.IM_A_TEAPOT, errorResponse)
            421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorResponse)
            422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorResponse)
            423 -> Result.Error(DataError.Network.LOCKED, errorResponse)
            424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, errorResponse)
            425 -> Result.Error(DataError.Network.TOO_EARLY, errorResponse)
            426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, errorResponse)
            428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorResponse)
            429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorResponse)
            431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorResponse)
            451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorResponse)
            // 5xx codes here mirror the other methods, each mapped to its own kind with
            // errorResponse attached.
            500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorResponse)
            501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, errorResponse)
            502 -> Result.Error(DataError.Network.BAD_GATEWAY, errorResponse)
            503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorResponse)
            504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorResponse)
            505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorResponse)
            506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorResponse)
            507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorResponse)
            508 -> Result.Error(DataError.Network.LOOP_DETECTED, errorResponse)
            510 -> Result.Error(DataError.Network.NOT_EXTENDED, errorResponse)
            // Anything after 511 or between listed codes goes to UNKNOWN.
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorResponse)
            else -> Result.Error(DataError.Network.UNKNOWN, errorResponse)
        }
    }

    /**
     * Sends the encrypted email with the caller's action. A 2xx yields Unit; the server's
     * message must be present but is not passed on.
     */
    override suspend fun resendVerificationCode(
        emailAddress: String,
        accountActionType: String
    ): Result<Unit, DataError.Network> {
        // The action is taken from the caller, as in verifyCode, and the address is encrypted
        // inside the try.
        val response = try {
            service.createResendVerificationCode(
                body = CreateResendVerificationCodeRequestDTO(
                    action = accountActionType,
                    email = encryptionHelper.encrypt(emailAddress)
                )
            )
        } catch (exception: UnknownHostException) {
            // Each failure returns at once with no server message, the same as in the other three
            // methods.
            exception.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (exception: UnresolvedAddressException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (exception: SerializationException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (exception: Exception) {
            // Cancellation is rethrown so that a resend cancelled by its caller propagates instead
            // of returning UNKNOWN.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }

        // errorResponse is computed for every response here, but the 2xx branch ignores it; only
        // the error branches pass it on.
        val errorResponse = try {
            val errorBodyString = response.errorBody()?.string()
            val gson = Gson()
            val errorResponseDTO = gson.fromJson(errorBodyString, ErrorResponse::class.java)
            errorResponseDTO.errorMessage
        } catch (exception: Exception) {
            null
        }

        // Only the 2xx branch differs from the other methods; all the error mappings below are
        // identical.
        return when (response.code()) {
            in 200..299 -> {
                // The message map is built but not returned, so a 2xx without a message is still
                // a success.
                mapOf("message" to response.body()?.message)
                // Callers receive no server text on success. A 200 with an empty body and a 200
                // with a message both give the same Success(Unit).
                Result.Success(data = Unit)
            }
            // Redirects during a resend are errors, each with its own kind and errorResponse.
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorResponse)
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorResponse)
            302 -> Result.Error(DataError.Network.FOUND, errorResponse)
            303 -> Result.Error(DataError.Network.SEE_OTHER, errorResponse)
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorResponse)
            305 -> Result.Error(DataError.Network.USE_PROXY, errorResponse)
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorResponse)
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorResponse)
            400 -> Result.Error(DataError.Network.BAD_REQUEST, errorResponse)
            401 -> Result.Error(DataError.Network.UNAUTHORIZED, errorResponse)
            403 -> Result.Error(DataError.Network.FORBIDDEN, errorResponse)
            404 -> Result.Error(DataError.Network.NOT_FOUND, errorResponse)
            405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorResponse)
            406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, errorResponse)
            407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorResponse)
            408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, errorResponse)
            409 -> Result.Error(DataError.Network.CONFLICT, errorResponse)
            410 -> Result.Error(DataError.Network.GONE, errorResponse)
            411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, errorResponse)
            412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, errorResponse)
            413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorResponse)
            414 -> Result.Error(DataError.Network.URI_TOO_LONG, errorResponse)
            415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorResponse)
            416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorResponse)
            417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, errorResponse)
            418 -> Result.Error(DataError.Network.IM_A_TEAPOT, errorResponse)
            421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorResponse)
            422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorResponse)
            423 -> Result.Error(DataError.Network.LOCKED, errorResponse)
            424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, errorResponse)
            425 -> Result.Error(DataError.Network.TOO_EARLY, errorResponse)
            426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, errorResponse)
            428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorResponse)
            // A 429 gives TOO_MANY_REQUESTS with the server's message, which is the kind a caller
            // would check to slow down repeated resends.
            429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorResponse)
            431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorResponse)
            451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorResponse)
            500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorResponse)
            501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, errorResponse)
            502 -> Result.Error(DataError.Network.BAD_GATEWAY, errorResponse)
            503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorResponse)
            504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorResponse)
            505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorResponse)
            506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorResponse)
            507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorResponse)
            508 -> Result.Error(DataError.Network.LOOP_DETECTED, errorResponse)
            510 -> Result.Error(DataError.Network.NOT_EXTENDED, errorResponse)
            // As elsewhere, codes above 511 and unlisted ones fall to the else branch as UNKNOWN.
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorResponse)
            else -> Result.Error(DataError.Network.UNKNOWN, errorResponse)
        }
    }
}
