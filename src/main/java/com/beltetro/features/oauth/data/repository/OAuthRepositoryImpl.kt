/*
 * Requests OAuth tokens through the injected OAuthService and turns the Retrofit reply into either
 * an OAuth domain model or a Network error with an optional server message. generateToken hands
 * back the raw Response untouched. requestToken goes through four steps: make the call while
 * catching transport exceptions, read the server's error message from the error body, map the HTTP
 * status to a Network value, then copy the DTO into OAuth.
 */
package com.beltetro.features.oauth.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError.Network
import com.beltetro.core.util.Result
import com.beltetro.features.oauth.data.datasource.remote.OAuthService
import com.beltetro.features.oauth.data.dto.AuthResponseDTO
import com.beltetro.features.oauth.domain.model.OAuth
import com.beltetro.features.oauth.domain.repository.OAuthRepository
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import retrofit2.Response

/**
 * Holds no state besides the injected service, so each call issues its own request and calls can
 * run independently.
 */
class OAuthRepositoryImpl @Inject constructor(private val api: OAuthService) : OAuthRepository {
    /**
     * Nothing is caught or mapped here, so callers must check the status code and handle thrown
     * exceptions themselves.
     */
    override suspend fun generateToken(params: Map<String, String>): Response<AuthResponseDTO> {
        return api.requestToken(params)
    }

    /**
     * Transport failures and non-2xx statuses come back as Result.Error rather than thrown;
     * coroutine cancellation is the exception that still propagates.
     */
    override suspend fun requestToken(params: Map<String, String>): Result<OAuth, Network> {
        // The run block lets any failure branch leave early with return@run and an error, while
        // the normal path ends with the value of the status when.
        val result: Result<AuthResponseDTO, Network> = run {
            // Only the call itself is guarded; failures end the block early with an error result.
            val apiCall = try {
                api.requestToken(params)
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return@run Result.Error(Network.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run Result.Error(Network.SERIALIZATION)
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return@run Result.Error(Network.TIMEOUT)
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation working; without it a cancelled request
                // would be reported as UNKNOWN. The generic catch must stay last, or it would hide
                // the specific cases above it.
                if (e is CancellationException) throw e
                e.printStackTrace()
                return@run Result.Error(Network.UNKNOWN)
            }

            // This runs for every status, successes included; there errorBody() is null, Gson gets
            // a null string and returns null, so errorMessage is null. Malformed or non-JSON error
            // bodies are also turned into null by the catch. The body stream is consumed here, so
            // it cannot be read a second time later.
            val errorMessage: String? = try {
                Gson().fromJson(apiCall.errorBody()?.string(), ErrorResponse::class.java)?.errorMessage
            } catch (e: Exception) {
                null
            }

            // Each listed status maps to the Network value of the same meaning, carrying
            // errorMessage. For example, 401 with body {"errorMessage":"bad credentials"} gives
            // UNAUTHORIZED with that text. Codes not listed, such as 306, 419 or 599, fall to
            // UNKNOWN.
            when (apiCall.code()) {
                in 200..299 -> {
                    // A 2xx reply without a body (such as 204) is UNKNOWN.
                    val model = apiCall.body() ?: return@run Result.Error(Network.UNKNOWN, errorMessage)
                    Result.Success(model)
                }

                300 -> Result.Error(Network.MULTIPLE_CHOICES, errorMessage)
                301 -> Result.Error(Network.MOVED_PERMANENTLY, errorMessage)
                302 -> Result.Error(Network.FOUND, errorMessage)
                303 -> Result.Error(Network.SEE_OTHER, errorMessage)
                304 -> Result.Error(Network.NOT_MODIFIED, errorMessage)
                305 -> Result.Error(Network.USE_PROXY, errorMessage)
                307 -> Result.Error(Network.TEMPORARY_REDIRECT, errorMessage)
                308 -> Result.Error(Network.PERMANENT_REDIRECT, errorMessage)
                400 -> Result.Error(Network.BAD_REQUEST, errorMessage)
                401 -> Result.Error(Network.UNAUTHORIZED, errorMessage)
                403 -> Result.Error(Network.FORBIDDEN, errorMessage)
                404 -> Result.Error(Network.NOT_FOUND, errorMessage)
                405 -> Result.Error(Network.METHOD_NOT_ALLOWED, errorMessage)
                406 -> Result.Error(Network.NOT_ACCEPTABLE, errorMessage)
                407 -> Result.Error(Network.PROXY_AUTHENTICATION_REQUIRED, errorMessage)
                408 -> Result.Error(Network.REQUEST_TIMEOUT, errorMessage)
                409 -> Result.Error(Network.CONFLICT, errorMessage)
                410 -> Result.Error(Network.GONE, errorMessage)
                411 -> Result.Error(Network.LENGTH_REQUIRED, errorMessage)
                412 -> Result.Error(Network.PRECONDITION_FAILED, errorMessage)
                413 -> Result.Error(Network.PAYLOAD_TOO_LARGE, errorMessage)
                414 -> Result.Error(Network.URI_TOO_LONG, errorMessage)
                415 -> Result.Error(Network.UNSUPPORTED_MEDIA_TYPE, errorMessage)
                416 -> Result.Error(Network.RANGE_NOT_SATISFIABLE, errorMessage)
                417 -> Result.Error(Network.EXPECTATION_FAILED, errorMessage)
                418 -> Result.Error(Network.IM_A_TEAPOT, errorMessage)
                421 -> Result.Error(Network.MISDIRECTED_REQUEST, errorMessage)
                422 -> Result.Error(Network.UNPROCESSABLE_ENTITY, errorMessage)
                423 -> Result.Error(Network.LOCKED, errorMessage)
                424 -> Result.Error(Network.FAILED_DEPENDENCY, errorMessage)
                425 -> Result.Error(Network.TOO_EARLY, errorMessage)
                426 -> Result.Error(Network.UPGRADE_REQUIRED, errorMessage)
                428 -> Result.Error(Network.PRECONDITION_REQUIRED, errorMessage)
                429 -> Result.Error(Network.TOO_MANY_REQUESTS, errorMessage)
                431 -> Result.Error(Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorMessage)
                451 -> Result.Error(Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorMessage)
                500 -> Result.Error(Network.INTERNAL_SERVER_ERROR, errorMessage)
                501 -> Result.Error(Network.NOT_IMPLEMENTED, errorMessage)
                502 -> Result.Error(Network.BAD_GATEWAY, errorMessage)
                503 -> Result.Error(Network.SERVICE_UNAVAILABLE, errorMessage)
                504 -> Result.Error(Network.GATEWAY_TIMEOUT, errorMessage)
                505 -> Result.Error(Network.HTTP_VERSION_NOT_SUPPORTED, errorMessage)
                506 -> Result.Error(Network.VARIANT_ALSO_NEGOTIATES, errorMessage)
                507 -> Result.Error(Network.INSUFFICIENT_STORAGE, errorMessage)
                508 -> Result.Error(Network.LOOP_DETECTED, errorMessage)
                510 -> Result.Error(Network.NOT_EXTENDED, errorMessage)
                511 -> Result.Error(Network.NETWORK_AUTHENTICATION_REQUIRED, errorMessage)
                else -> Result.Error(Network.UNKNOWN, errorMessage)
            }
        }
        // The error is rebuilt because result is typed with AuthResponseDTO, while the method must
        // return an OAuth result; error code and message pass through unchanged.
        return when (result) {
            is Result.Error -> Result.Error(result.error, result.message)
            is Result.Success -> {
                val data = result.data
                // Fields are passed by position, so their order must match the OAuth constructor's
                // parameter order.
                Result.Success(
                    OAuth(
                        data.accessToken,
                        data.expiresIn,
                        data.jti,
                        data.refreshToken,
                        data.scope,
                        data.tokenType
                    )
                )
            }
        }

    }
}
