/*
 * Calls the version-check endpoint and turns its outcome into a Result. Thrown exceptions become
 * network error kinds, and HTTP status codes become matching error kinds that carry any server
 * message. A 2xx body is reduced to its message string. The work happens in two stages inside
 * checkAppVersion: a run block yields an intermediate Result holding the raw JSON, then a final
 * when unwraps that JSON or passes the error through unchanged.
 */
package com.beltetro.features.splash.data.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.splash.data.datasource.remote.SplashService
import com.beltetro.features.splash.domain.model.CheckVersionRequest
import com.beltetro.features.splash.domain.repository.SplashRepository
import com.beltetro.shared.models.ErrorResponse

import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.serialization.SerializationException

/**
 * Gets its SplashService by constructor injection and keeps no other state, so each call is
 * independent.
 */
class SplashRepositoryImpl @Inject constructor(
    private val api: SplashService
) : SplashRepository {
    /**
     * Failures of the call itself come back as Result.Error rather than as exceptions;
     * cancellation is rethrown.
     */
    override suspend fun checkAppVersion(request: CheckVersionRequest): Result<String, DataError.Network> {
        // run lets each catch branch exit early with return@run, making that error the block's
        // value instead of leaving checkAppVersion, so those paths still flow through the final
        // mapping below.
        val response: Result<JsonObject, DataError.Network> = run {
            val apiResponse = try {
                // Catch order matters: the specific exception types are checked before the general
                // Exception branch, which would otherwise absorb them all.
                api.checkAppVersion(request)
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                // An unresolvable host is reported as no connectivity rather than as a generic
                // failure.
                return@run Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run Result.Error(DataError.Network.SERIALIZATION)
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return@run Result.Error(DataError.Network.TIMEOUT)
            } catch (e: Exception) {
                // On the JVM the coroutine CancellationException is this java.util.concurrent
                // type, so rethrowing it keeps a cancelled caller cancelled instead of turning the
                // cancellation into UNKNOWN.
                if (e is CancellationException) throw e
                e.printStackTrace()
                return@run Result.Error(DataError.Network.UNKNOWN)
            }

            // The error body may be missing or not an ErrorResponse; the message then stays null
            var errorMessage: String? = null
            try {
                // Read before the status switch so every error branch can attach the same message.
                // On a 2xx reply errorBody() is null, so the lookup fails and is swallowed, and
                // the success branch never uses the message.
                errorMessage = Gson().fromJson(apiResponse.errorBody()?.string(), ErrorResponse::class.java).errorMessage
            } catch (e: Exception) {
            }

            // Maps the status to a DataError.Network kind. Any code from 200 to 299 counts as
            // success, and each listed code gets its own kind. Anything unlisted, for example 306
            // or 499, falls to UNKNOWN with the message still attached. For instance, a 401 whose
            // body carries an errorMessage yields Result.Error(UNAUTHORIZED, that text).
            when (apiResponse.code()) {
                in 200..299 -> Result.Success(apiResponse.body()!!)
                300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, errorMessage)
                301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, errorMessage)
                302 -> Result.Error(DataError.Network.FOUND, errorMessage)
                303 -> Result.Error(DataError.Network.SEE_OTHER, errorMessage)
                304 -> Result.Error(DataError.Network.NOT_MODIFIED, errorMessage)
                305 -> Result.Error(DataError.Network.USE_PROXY, errorMessage)
                307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorMessage)
                308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, errorMessage)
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
        // In the second stage, a success is narrowed from the whole JSON object to its message
        // field. An error is rebuilt with the same kind and message, so the value type changes
        // from JsonObject to String.
        return when (response) {
            is Result.Success -> {
                // For a body such as {"message": "ok"} this returns "ok"; any other fields in the
                // body are dropped.
                Result.Success(response.data.asJsonObject.get("message").asString)
            }

            is Result.Error -> Result.Error(
                error = response.error,
                message = response.message
            )
        }
    }


}
