/*
 * Fetches one property's buildings through BuildingService and returns either a list of domain
 * Building objects or a DataError.Network inside Result. Exceptions thrown by the call are mapped
 * first to a fixed error with no message. A reply that does arrive is then searched for a server
 * error message and classified by its HTTP status code. A 2xx status yields the mapped list, each
 * listed error status its matching enum value, and any other status UNKNOWN. The class keeps no
 * state beyond the injected service.
 */
package com.beltetro.features.building.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.building.data.datasource.BuildingService
import com.beltetro.features.building.domain.model.Building
import com.beltetro.features.building.domain.repository.BuildingRepository
import com.beltetro.shared.models.ErrorResponse
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

class BuildingRepositoryImpl(private val service: BuildingService) : BuildingRepository{

    /**
     * Every path leaves through a return: from a catch, from the 2xx branch or from an error
     * branch.
     */
    override suspend fun getBuildings(propertyCode: String): Result<List<Building>, DataError.Network> {
        val response = try {
            service.getBuildings(propertyCode)
        } catch (exception: UnresolvedAddressException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.NO_INTERNET)
        }catch (exception: SerializationException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.SERIALIZATION)
        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            return Result.Error(DataError.Network.TIMEOUT)
        } catch (exception: Exception) {
            // Coroutine cancellation is signalled with this exception type, so it is rethrown to
            // let the caller's scope stop instead of handing back UNKNOWN.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            return Result.Error(DataError.Network.UNKNOWN)
        }

        // Best-effort read of the server's error message; any failure leaves it null
        val errorMessage = try {
            // On a 2xx reply errorBody() is null, so Gson yields null and reading errorMessage
            // throws, which the catch turns into null; string() consumes the body, so it can be
            // read only once.
            val errorResponse = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            errorResponse.errorMessage
        } catch (e: Exception) { null }

        // Codes are matched one by one, so a status with no branch, such as 306 or 509, falls to
        // else.
        when(response.code()) {
            in 200 .. 299 -> {
                return Result.Success(
                    response.body()!!.map {
                        // Arguments are positional, so their order must follow Building's
                        // constructor; fields not passed here are dropped.
                        Building(it.code, it.id, it.name)
                    }
                )
            }
            // Unlike the exception paths, every status error carries the server message, which may
            // be null.
            300 -> return Result.Error(DataError.Network.MULTIPLE_CHOICES, errorMessage)
            301 -> return Result.Error(DataError.Network.MOVED_PERMANENTLY, errorMessage)
            302 -> return Result.Error(DataError.Network.FOUND, errorMessage)
            303 -> return Result.Error(DataError.Network.SEE_OTHER, errorMessage)
            304 -> return Result.Error(DataError.Network.NOT_MODIFIED, errorMessage)
            305 -> return Result.Error(DataError.Network.USE_PROXY, errorMessage)
            307 -> return Result.Error(DataError.Network.TEMPORARY_REDIRECT, errorMessage)
            308 -> return Result.Error(DataError.Network.PERMANENT_REDIRECT, errorMessage)
            400 -> return Result.Error(DataError.Network.BAD_REQUEST, errorMessage)
            401 -> return Result.Error(DataError.Network.UNAUTHORIZED, errorMessage)
            403 -> return Result.Error(DataError.Network.FORBIDDEN, errorMessage)
            404 -> return Result.Error(DataError.Network.NOT_FOUND, errorMessage)
            405 -> return Result.Error(DataError.Network.METHOD_NOT_ALLOWED, errorMessage)
            406 -> return Result.Error(DataError.Network.NOT_ACCEPTABLE, errorMessage)
            407 -> return Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, errorMessage)
            // A 408 is an actual reply from the server, distinct from the socket timeout caught
            // earlier.
            408 -> return Result.Error(DataError.Network.REQUEST_TIMEOUT, errorMessage)
            409 -> return Result.Error(DataError.Network.CONFLICT, errorMessage)
            410 -> return Result.Error(DataError.Network.GONE, errorMessage)
            411 -> return Result.Error(DataError.Network.LENGTH_REQUIRED, errorMessage)
            412 -> return Result.Error(DataError.Network.PRECONDITION_FAILED, errorMessage)
            413 -> return Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, errorMessage)
            414 -> return Result.Error(DataError.Network.URI_TOO_LONG, errorMessage)
            415 -> return Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, errorMessage)
            416 -> return Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, errorMessage)
            417 -> return Result.Error(DataError.Network.EXPECTATION_FAILED, errorMessage)
            418 -> return Result.Error(DataError.Network.IM_A_TEAPOT, errorMessage)
            421 -> return Result.Error(DataError.Network.MISDIRECTED_REQUEST, errorMessage)
            422 -> return Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, errorMessage)
            423 -> return Result.Error(DataError.Network.LOCKED, errorMessage)
            424 -> return Result.Error(DataError.Network.FAILED_DEPENDENCY, errorMessage)
            425 -> return Result.Error(DataError.Network.TOO_EARLY, errorMessage)
            426 -> return Result.Error(DataError.Network.UPGRADE_REQUIRED, errorMessage)
            428 -> return Result.Error(DataError.Network.PRECONDITION_REQUIRED, errorMessage)
            429 -> return Result.Error(DataError.Network.TOO_MANY_REQUESTS, errorMessage)
            431 -> return Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, errorMessage)
            451 -> return Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, errorMessage)
            // The 5xx codes map one-to-one as well, each keeping errorMessage.
            500 -> return Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, errorMessage)
            501 -> return Result.Error(DataError.Network.NOT_IMPLEMENTED, errorMessage)
            502 -> return Result.Error(DataError.Network.BAD_GATEWAY, errorMessage)
            503 -> return Result.Error(DataError.Network.SERVICE_UNAVAILABLE, errorMessage)
            504 -> return Result.Error(DataError.Network.GATEWAY_TIMEOUT, errorMessage)
            505 -> return Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, errorMessage)
            506 -> return Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, errorMessage)
            507 -> return Result.Error(DataError.Network.INSUFFICIENT_STORAGE, errorMessage)
            508 -> return Result.Error(DataError.Network.LOOP_DETECTED, errorMessage)
            510 -> return Result.Error(DataError.Network.NOT_EXTENDED, errorMessage)
            // This is the last listed code; any status beyond it, for example 599, returns UNKNOWN
            // with the message still attached.
            511 -> return Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, errorMessage)
            else -> return Result.Error(DataError.Network.UNKNOWN, errorMessage)
        }
    }
}
