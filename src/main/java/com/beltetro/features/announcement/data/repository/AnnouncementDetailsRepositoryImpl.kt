/*
 * Fetches one announcement's details over the network and folds every outcome into a Result of
 * AnnouncementDetails or a DataError.Network. The service call comes first, and transport
 * exceptions from it are caught and returned at once as typed errors. Otherwise the response's
 * error body is parsed for a server message, and the HTTP status code is mapped to a success or a
 * matching error code. Only a success body is passed through GetAnnouncementDetailsMapper.
 * Coroutine cancellation is rethrown at both catch levels rather than turned into a result.
 */
package com.beltetro.features.announcement.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.announcement.data.datasource.AnnouncementDetailsService
import com.beltetro.features.announcement.data.dto.GetAnnouncementDetailsResponseDTO
import com.beltetro.features.announcement.data.mapper.GetAnnouncementDetailsMapper
import com.beltetro.features.announcement.domain.model.AnnouncementDetails
import com.beltetro.features.announcement.domain.repository.AnnouncementDetailsRepository
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

class AnnouncementDetailsRepositoryImpl(
    private val service: AnnouncementDetailsService,
    private val getAnnouncementDetailsMapper: GetAnnouncementDetailsMapper,
) : AnnouncementDetailsRepository {
    /**
     * The outer try wraps everything after the transport call, so an exception from status
     * handling or mapping becomes INTERNAL_SERVER_ERROR. The returns inside the inner catches
     * leave the function directly and skip that outer handler.
     */
    override suspend fun getAnnouncementDetails(announcementId: Int): Result<AnnouncementDetails, DataError.Network> = try {
        // Catch order matters: the specific exception types are tried before the generic Exception
        // handler, which would otherwise absorb them.
        val response = try {
            service.getAnnouncementDetails(announcementId)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            // Errors returned from these transport handlers carry no message, unlike the
            // status-code errors below.
            return Result.Error(DataError.Network.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (e: Exception) {
            // Rethrowing cancellation keeps a cancelled caller coroutine cancelled instead of
            // reporting UNKNOWN.
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }

        // The error message is read for every response, successful or not. Any failure while
        // reading or parsing the body, including a missing or non-JSON body, yields null, so error
        // results may carry no message.
        val error = try {
            val errorBody = response.errorBody()?.string()
            val errorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
            errorResponse.errorMessage
        } catch (e: Exception) {
            null
        }

        // The status code picks the outcome: any 2xx becomes Success with the body, and each
        // listed code maps to its named DataError. Unlisted codes such as 306 fall to UNKNOWN, and
        // every error branch carries the parsed message.
        when (val result: Result<GetAnnouncementDetailsResponseDTO, DataError.Network> = when (response.code()) {
            in 200..299 -> Result.Success(response.body()!!)
            //Redirection Responses:
            300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, error)
            301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, error)
            302 -> Result.Error(DataError.Network.FOUND, error)
            303 -> Result.Error(DataError.Network.SEE_OTHER, error)
            304 -> Result.Error(DataError.Network.NOT_MODIFIED, error)
            305 -> Result.Error(DataError.Network.USE_PROXY, error)
            307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, error)
            308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, error)
            //Client Error Responses:
            400 -> Result.Error(DataError.Network.BAD_REQUEST, error)
            401 -> Result.Error(DataError.Network.UNAUTHORIZED, error)
            403 -> Result.Error(DataError.Network.FORBIDDEN, error)
            404 -> Result.Error(DataError.Network.NOT_FOUND, error)
            405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, error)
            406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, error)
            407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, error)
            408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, error)
            409 -> Result.Error(DataError.Network.CONFLICT, error)
            410 -> Result.Error(DataError.Network.GONE, error)
            411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, error)
            412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, error)
            413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, error)
            414 -> Result.Error(DataError.Network.URI_TOO_LONG, error)
            415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, error)
            416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, error)
            417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, error)
            418 -> Result.Error(DataError.Network.IM_A_TEAPOT, error)
            421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, error)
            422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, error)
            423 -> Result.Error(DataError.Network.LOCKED, error)
            424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, error)
            425 -> Result.Error(DataError.Network.TOO_EARLY, error)
            426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, error)
            428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, error)
            429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, error)
            431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, error)
            // Codes between the listed ones, such as 419 or 450, have no branch of their own and
            // end as UNKNOWN.
            451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, error)
            //Server Error Responses:
            500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, error)
            501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, error)
            502 -> Result.Error(DataError.Network.BAD_GATEWAY, error)
            503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, error)
            504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, error)
            505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, error)
            506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, error)
            507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, error)
            508 -> Result.Error(DataError.Network.LOOP_DETECTED, error)
            510 -> Result.Error(DataError.Network.NOT_EXTENDED, error)
            511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, error)

            else -> Result.Error(DataError.Network.UNKNOWN, error)
        }) {
            is Result.Success -> Result.Success(
                getAnnouncementDetailsMapper.map(result.data)
            )
            is Result.Error -> Result.Error(result.error, result.message)
        }
    } catch (e: Exception) {
        // Let coroutine cancellation propagate instead of turning it into an error result
        if (e is CancellationException) throw e
        // Reached by failures after the response arrives. For example, a 204 whose null body fails
        // the non-null assertion, or a mapper exception from a null createdAt, is reported here as
        // INTERNAL_SERVER_ERROR without a message.
        e.printStackTrace()
        Result.Error(DataError.Network.INTERNAL_SERVER_ERROR)
    }
}
