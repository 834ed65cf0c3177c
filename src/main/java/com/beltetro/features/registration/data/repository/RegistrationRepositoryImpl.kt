/*
 * Sends user-registration requests to the remote RegistrationService and, for two of them, turns
 * the outcome into a Result. checkExistingEmailAndUsername and registerUser first pass their input
 * through a mapper, then run the call inside safeHttpCall. safeHttpCall turns thrown exceptions
 * and HTTP status codes into Result values, and asEmptyDataResult turns the outcome into
 * Result<Unit, DataError.Network>. createNewUser and getCResForms return the raw Retrofit
 * Response, so their callers must handle status codes and exceptions themselves. The class keeps
 * no mutable state, so the calls can run in any order.
 */
package com.beltetro.features.registration.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.core.util.asEmptyDataResult
import com.beltetro.features.registration.data.datasource.remote.RegistrationService
import com.beltetro.features.registration.data.dto.CheckExistingEmailAndUsernameRequestDTO
import com.beltetro.features.registration.data.dto.CreateNewUserRequestDTO
import com.beltetro.features.registration.data.dto.CreateNewUserResponseDTO
import com.beltetro.features.registration.data.dto.UserFormsRequestDTO
import com.beltetro.features.registration.data.dto.UserFormsResponseDTO
import com.beltetro.features.registration.data.mapper.CheckExistingEmailAndUsernameMapper
import com.beltetro.features.registration.data.mapper.RegisterUserRequestMapper
import com.beltetro.features.registration.domain.model.RegistrationDetails
import com.beltetro.features.registration.domain.repository.RegistrationRepository
import com.beltetro.shared.models.ErrorResponse

import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.serialization.SerializationException

import retrofit2.Response

/**
 * The service and both mappers arrive through constructor injection; nothing else is stored.
 */
class RegistrationRepositoryImpl @Inject constructor(
    private val service: RegistrationService,
    private val registerUserRequestMapper: RegisterUserRequestMapper,
    private val checkExistingEmailAndUsernameMapper: CheckExistingEmailAndUsernameMapper
) : RegistrationRepository {
    /**
     * Gives only success or a DataError.Network, because any response body is dropped after the
     * checks in safeHttpCall.
     */
    override suspend fun checkExistingEmailAndUsername(dto: CheckExistingEmailAndUsernameRequestDTO): Result<Unit, DataError.Network> =
        safeHttpCall {
            // The mapper turns the incoming DTO into the request the service expects before the
            // request is sent.
            service.checkExistingEmailAndUsername(checkExistingEmailAndUsernameMapper.map(dto))
        }.asEmptyDataResult()

    /**
     * No wrapping here, so a network exception from the service reaches the caller, and a non-2xx
     * status still comes back as a normal Response.
     */
    override suspend fun createNewUser(dto: CreateNewUserRequestDTO): Response<CreateNewUserResponseDTO> =
        service.createNewUser(dto)

    /**
     * Returns the service's Response as it is, with the same caller-side handling as
     * createNewUser.
     */
    override suspend fun getCResForms(dto: UserFormsRequestDTO): Response<UserFormsResponseDTO> =
        service.fetchUserForms(dto)

    /**
     * The domain RegistrationDetails never goes to the service directly; registerUserRequestMapper
     * builds the request first.
     */
    override suspend fun registerUser(details: RegistrationDetails): Result<Unit, DataError.Network> =
        safeHttpCall {
            service.registerUser(
                registerUserRequestMapper.map(details)
            )
        }.asEmptyDataResult()

    /**
     * Because the function is inline, the lambda is copied into the suspend caller and may itself
     * call suspend service methods.
     */
    private inline fun <T> safeHttpCall(execute: () -> Response<T>): Result<T, DataError.Network> {
        // Catch blocks are tried in order, so the specific network, serialization and timeout
        // cases must stay above the general Exception.
        val response = try {
            execute()
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (e: Exception) {
            // Coroutine cancellation has to keep propagating; without this rethrow a cancelled
            // call would be reported as UNKNOWN and the coroutine would go on running.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }

        // Server error message, if the error body can be parsed; otherwise null
        val errorMessage = try {
            // On a success the error body is null; Gson then returns null, and reading
            // errorMessage throws, so the catch gives null. The string() call reads the body once.
            Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java).errorMessage
        } catch (e: Exception) {
            null
        }

        // The status code alone picks the error. For example, a 409 whose body parses gives
        // Error(CONFLICT, the server's message), and a 409 whose body doesn't parse gives
        // Error(CONFLICT, null).
        return when (response.code()) {
            in 200..299 -> response.body()?.let { Result.Success(it) } ?: Result.Error(DataError.Network.UNKNOWN, errorMessage)
            // The 3xx codes below are listed one by one, so 306 and any other unlisted 3xx fall to
            // else.
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorMessage)
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorMessage)
            302 -> Result.Error(DataError.Network.FOUND, errorMessage)
            303 -> Result.Error(DataError.Network.SEE_OTHER, errorMessage)
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorMessage)
            305 -> Result.Error(DataError.Network.USE_PROXY, errorMessage)
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorMessage)
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorMessage)
            // Among the 4xx codes, 419, 420 and the other unlisted values fall to else.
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
            // 5xx codes map the same way, each carrying the parsed server message when there is
            // one.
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
            // Anything not matched above, such as 1xx or 509, becomes UNKNOWN but still carries
            // errorMessage.
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorMessage)
            else -> Result.Error(DataError.Network.UNKNOWN, errorMessage)
        }
    }
}
