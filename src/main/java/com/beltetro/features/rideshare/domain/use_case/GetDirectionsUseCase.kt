package com.beltetro.features.rideshare.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.data.dto.mapToDomainModel
import com.beltetro.features.rideshare.domain.model.Direction
import com.beltetro.features.rideshare.domain.model.DirectionRequest
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetDirectionsUseCase @Inject constructor(
    private val repository: RideShareRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<DirectionRequest, Flow<NetworkResource<Direction>>> {
    /**
     * Collectors see Loading first, then exactly one SuccessWithResult or Error.
     */
    override fun execute(params: DirectionRequest): Flow<NetworkResource<Direction>> = flow {
        emit(NetworkResource.Loading<Direction>())
        try {
            val map = hashMapOf<String, Any>()
            // Each point is sent as latitude and longitude joined by a comma and space; for example,
            // latitude=1.5, longitude=2.0 gives "1.5, 2.0".
            map["origin"] = "${params.origin.latitude}, ${params.origin.longitude}"
            map["destination"] = "${params.destination.latitude}, ${params.destination.longitude}"
            map["waypoints"] = params.waypoints
            map["key"] = params.apiKey
            // The Maps host comes from the "beltetro.maps.base.url" setting when set, otherwise
            // the request's own URL is used.
            val url = System.getProperty("beltetro.maps.base.url")
                ?.let { params.url.replaceBefore("/maps/api/", it.trimEnd('/')) } ?: params.url
            val response = repository.getDirections(url, map)
            if (response.isSuccessful) {
                val result = response.body()!!.mapToDomainModel()
                emit(NetworkResource.SuccessWithResult(result))
            } else {
                val result = response.body()?.mapToDomainModel()
                // When there is no body, or the body's status still reads OK, ignoring case, the HTTP
                // status message is shown; any other status means no route, which gets fixed text.
                if (result == null || result.status.equals("OK", true)) {
                    emit(
                        NetworkResource.Error(
                            converterHelper.convertStatusCode(
                                response.code()
                            )
                        )
                    )
                } else {
                    emit(NetworkResource.Error("Cannot find route!"))
                }
            }
        } catch (e: Exception) {
            // Only HttpException carries a status code; every other failure is reported as 500.
            val errorString = converterHelper.convertStatusCode(if (e is HttpException) e.code() else 500)
            emit(NetworkResource.Error(errorString))
        }

    }
}
