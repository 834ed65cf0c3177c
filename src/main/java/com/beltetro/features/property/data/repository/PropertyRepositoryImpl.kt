/*
 * Fetches property lists from a remote service and turns them into domain Result values. Each
 * V2-style method hands its service call to safeNetworkCall, which turns thrown failures into
 * network errors and passes any returned Retrofit Response to toResult. toResult pulls a message
 * from the error body and picks an error kind from the HTTP status. On success the repository maps
 * the DTO list into Property models, and on error it rebuilds the Error with the same kind and
 * message, while getAcquiredProperties skips all of this and returns the raw Response.
 */
package com.beltetro.features.property.data.repository

import com.google.gson.Gson
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.building.domain.model.Building
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.data.datasource.remote.PropertyService
import com.beltetro.features.property.data.dto.AcquiredPropertyResponseDTO
import com.beltetro.features.property.data.mapper.GetPropertiesMapper
import com.beltetro.features.property.domain.model.Property
import com.beltetro.features.property.domain.model.Unit
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.property.domain.repository.PropertyRepository
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.models.ErrorResponse
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import retrofit2.Response

class PropertyRepositoryImpl @Inject constructor(
    private val service: PropertyService,
    private val converterHelper: ConverterHelper,
    private val getPropertiesMapper: GetPropertiesMapper
) : PropertyRepository {

    /**
     * Returns the Retrofit Response untouched, so the caller must check the status and catch
     * network exceptions itself.
     */
    override suspend fun getAcquiredProperties(): Response<List<AcquiredPropertyResponseDTO>> =
        service.getAcquiredProperties()

    /**
     * Calls the same endpoint as getAcquiredProperties but wraps it. The Error branch is rebuilt
     * because its data type differs from the mapped list. For example, a DTO with two buildings of
     * three units each becomes one Property whose BuildingObjectList holds two Buildings, each
     * with a UnitObjectList of three. Each unit's nameAlias becomes its name, and an empty success
     * list stays an empty success.
     */
    override suspend fun getAcquiredPropertiesV2(): Result<List<Property>, DataError.Network> =
        safeNetworkCall { service.getAcquiredProperties() }.let { result ->
            when (result) {
                is Result.Error -> Result.Error(result.error, result.message)
                is Result.Success -> Result.Success(result.data.map { dto ->
                    Property(
                        id = dto.id,
                        name = dto.name,
                        code = dto.code,
                        building = BuildingRepresentation.BuildingObjectList(
                            dto.building.map { di ->
                                Building(
                                    id = di.id,
                                    unit = UnitRepresentation.UnitObjectList(
                                        di.units.map { u ->
                                            Unit(
                                                id = u.id,
                                                code = u.code,
                                                name = u.nameAlias
                                            )
                                        }
                                    ),
                                    code = di.code,
                                    name = di.name
                                )
                            }
                        )
                    )
                })
            }
        }

    /**
     * Copies only id, name and code, so building takes whatever default Property declares, unlike
     * the nested list built in getAcquiredPropertiesV2.
     */
    override suspend fun getProperties(): Result<List<Property>, DataError.Network> =
        safeNetworkCall { service.getProperties() }.let { result ->
            when (result) {
                is Result.Error -> Result.Error(result.error, result.message)
                is Result.Success -> Result.Success(result.data.map { dto ->
                    Property(
                        id = dto.id,
                        name = dto.name,
                        code = dto.code
                    )
                })
            }
        }
}

// Runs the request and maps connection failures to network errors; cancellation is rethrown.
private inline fun <T> safeNetworkCall(call: () -> Response<T>): Result<T, DataError.Network> {
    // Because the function is inline, the lambda's body is pasted into the suspend caller, which
    // lets it call suspend service methods.
    val response = try {
        call()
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
        // Coroutine cancellation uses this exception type. Rethrowing it lets a cancelled caller
        // stop instead of getting an UNKNOWN error.
        if (e is CancellationException) throw e
        e.printStackTrace()
        return Result.Error(DataError.Network.UNKNOWN)
    }
    // Reached only when call() returned. Retrofit returns non-2xx statuses rather than throwing,
    // so toResult sorts them by status.
    return toResult(response)
}

private fun <T> toResult(response: Response<T>): Result<T, DataError.Network> {
    // Stays null when there is no error body or it does not parse. On a 2xx the error body is
    // null, so Gson returns null and reading errorMessage throws, which the empty catch swallows.
    var message: String? = null
    try {
        // string() consumes the error body, so it can be read only once for this response.
        message = Gson().fromJson(
            response.errorBody()?.string(), ErrorResponse::class.java
        ).errorMessage
    } catch (_: Exception) {
    }
    // The status comes from the raw OkHttp response. Any 2xx with a body is success (an empty 2xx
    // becomes UNKNOWN), and each listed 3xx, 4xx
    // or 5xx code has its own error. Anything else, such as 1xx, 306 or 599, becomes UNKNOWN but
    // still carries the parsed message.
    return when (response.raw().code) {
        in 200..299 -> {
            // Retrofit gives a null body for an empty 2xx, which is why a null check is needed
            // before building Success.
            val body = response.body()
            if (body != null) Result.Success(body) else Result.Error(DataError.Network.UNKNOWN, message)
        }
        // A 3xx only reaches here if the client handed back the redirect response itself.
        300 -> Result.Error(DataError.Network.MULTIPLE_CHOICES, message)
        301 -> Result.Error(DataError.Network.MOVED_PERMANENTLY, message)
        302 -> Result.Error(DataError.Network.FOUND, message)
        303 -> Result.Error(DataError.Network.SEE_OTHER, message)
        304 -> Result.Error(DataError.Network.NOT_MODIFIED, message)
        305 -> Result.Error(DataError.Network.USE_PROXY, message)
        307 -> Result.Error(DataError.Network.TEMPORARY_REDIRECT, message)
        308 -> Result.Error(DataError.Network.PERMANENT_REDIRECT, message)
        // Unlisted 4xx codes such as 419 or 430 fall through to UNKNOWN. For example, a 404 whose
        // body parses into ErrorResponse yields NOT_FOUND with that errorMessage.
        400 -> Result.Error(DataError.Network.BAD_REQUEST, message)
        401 -> Result.Error(DataError.Network.UNAUTHORIZED, message)
        403 -> Result.Error(DataError.Network.FORBIDDEN, message)
        404 -> Result.Error(DataError.Network.NOT_FOUND, message)
        405 -> Result.Error(DataError.Network.METHOD_NOT_ALLOWED, message)
        406 -> Result.Error(DataError.Network.NOT_ACCEPTABLE, message)
        407 -> Result.Error(DataError.Network.PROXY_AUTHENTICATION_REQUIRED, message)
        408 -> Result.Error(DataError.Network.REQUEST_TIMEOUT, message)
        409 -> Result.Error(DataError.Network.CONFLICT, message)
        410 -> Result.Error(DataError.Network.GONE, message)
        411 -> Result.Error(DataError.Network.LENGTH_REQUIRED, message)
        412 -> Result.Error(DataError.Network.PRECONDITION_FAILED, message)
        413 -> Result.Error(DataError.Network.PAYLOAD_TOO_LARGE, message)
        414 -> Result.Error(DataError.Network.URI_TOO_LONG, message)
        415 -> Result.Error(DataError.Network.UNSUPPORTED_MEDIA_TYPE, message)
        416 -> Result.Error(DataError.Network.RANGE_NOT_SATISFIABLE, message)
        417 -> Result.Error(DataError.Network.EXPECTATION_FAILED, message)
        418 -> Result.Error(DataError.Network.IM_A_TEAPOT, message)
        421 -> Result.Error(DataError.Network.MISDIRECTED_REQUEST, message)
        422 -> Result.Error(DataError.Network.UNPROCESSABLE_ENTITY, message)
        423 -> Result.Error(DataError.Network.LOCKED, message)
        424 -> Result.Error(DataError.Network.FAILED_DEPENDENCY, message)
        425 -> Result.Error(DataError.Network.TOO_EARLY, message)
        426 -> Result.Error(DataError.Network.UPGRADE_REQUIRED, message)
        428 -> Result.Error(DataError.Network.PRECONDITION_REQUIRED, message)
        429 -> Result.Error(DataError.Network.TOO_MANY_REQUESTS, message)
        431 -> Result.Error(DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE, message)
        451 -> Result.Error(DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS, message)
        // 5xx codes map the same way, each carrying the parsed server message when present.
        500 -> Result.Error(DataError.Network.INTERNAL_SERVER_ERROR, message)
        501 -> Result.Error(DataError.Network.NOT_IMPLEMENTED, message)
        502 -> Result.Error(DataError.Network.BAD_GATEWAY, message)
        503 -> Result.Error(DataError.Network.SERVICE_UNAVAILABLE, message)
        504 -> Result.Error(DataError.Network.GATEWAY_TIMEOUT, message)
        505 -> Result.Error(DataError.Network.HTTP_VERSION_NOT_SUPPORTED, message)
        506 -> Result.Error(DataError.Network.VARIANT_ALSO_NEGOTIATES, message)
        507 -> Result.Error(DataError.Network.INSUFFICIENT_STORAGE, message)
        508 -> Result.Error(DataError.Network.LOOP_DETECTED, message)
        510 -> Result.Error(DataError.Network.NOT_EXTENDED, message)
        // 509 is not listed, so like any other unlisted code it becomes UNKNOWN.
        511 -> Result.Error(DataError.Network.NETWORK_AUTHENTICATION_REQUIRED, message)
        else -> Result.Error(DataError.Network.UNKNOWN, message)
    }
}
