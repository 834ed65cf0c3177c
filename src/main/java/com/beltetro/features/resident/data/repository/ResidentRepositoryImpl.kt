/*
 * Fetches the list of resident types from a remote service and turns every outcome into a Result.
 * getResidentTypes first calls the service and maps network and parsing exceptions straight to a
 * DataError.Network value. Otherwise it reads an optional error message from the response's error
 * body and picks an error from the HTTP status code. Only a 2xx response with a non-null body
 * becomes a success, and that list of DTOs is then converted to ResidentType domain models before
 * it is returned.
 */
package com.beltetro.features.resident.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.resident.data.datasource.ResidentService
import com.beltetro.features.resident.data.dto.ResidentTypeResponseDTO
import com.beltetro.features.resident.domain.model.ResidentType
import com.beltetro.features.resident.domain.repository.ResidentRepository
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

/**
 * Implementation of [ResidentRepository] backed by [ResidentService].
 *
 * Maps HTTP status codes and network failures to [DataError.Network]
 * and converts DTOs to domain models.
 */
class ResidentRepositoryImpl(
    private val service: ResidentService
) : ResidentRepository {

    /**
     * Failures from the service call come back as Result.Error rather than as exceptions, except
     * coroutine cancellation, which is rethrown.
     */
    override suspend fun getResidentTypes(): Result<List<ResidentType>, DataError.Network> {
        // Each catch below ends the run block early with return@run, so the error becomes the
        // value of resourceResult instead of leaving the function, and both paths meet at the
        // DTO-to-domain conversion below.
        val resourceResult: Result<List<ResidentTypeResponseDTO>, DataError.Network> = run {
            // The order of the catches matters: the specific exceptions must come before the catch
            // of Exception, or every failure would be reported as UNKNOWN.
            val response = try {
                service.getResidentTypes()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return@run Result.Error(DataError.Network.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run Result.Error(DataError.Network.SERIALIZATION)
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return@run Result.Error(DataError.Network.TIMEOUT)
            } catch (e: Exception) {
                // Kotlin's coroutine CancellationException is this same JVM class, so rethrowing
                // it lets cancelling the calling coroutine still stop it; without this line,
                // cancellation would be swallowed and reported as an UNKNOWN error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                return@run Result.Error(DataError.Network.UNKNOWN)
            }

            // Stays null when the error body is absent or is not valid JSON for ErrorResponse;
            // every status branch passes it along, including the 2xx-with-null-body case.
            var errorMessage: String? = null
            try {
                // A successful response has no error body, so Gson returns null here, reading
                // errorMessage then throws, and the empty catch leaves errorMessage null; the same
                // happens for any body that cannot be parsed.
                errorMessage = Gson()
                    .fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                    .errorMessage
            } catch (e: Exception) {
                // The error body is optional; leave the message empty when it can't be parsed.
            }

            // Codes are matched from the top down: a 2xx response whose body is null yields
            // UNKNOWN with the parsed message, 404 yields NOT_FOUND, and a code with no branch,
            // such as 306 or 599, falls through to UNKNOWN.
            when (response.code()) {
                in 200..299 -> response.body()?.let { Result.Success(it) } ?: Result.Error(DataError.Network.UNKNOWN, errorMessage)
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

        // Errors are rebuilt with the same error and message; on success each DTO's id, code and
        // name are copied into a ResidentType in the same order, and an empty list stays empty.
        return when (resourceResult) {
            is Result.Error -> Result.Error(resourceResult.error, resourceResult.message)
            is Result.Success -> Result.Success(
                resourceResult.data.map { dto ->
                    ResidentType(
                        id = dto.id,
                        code = dto.code,
                        name = dto.name
                    )
                }.toList()
            )
        }
    }
}
