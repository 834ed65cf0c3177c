/*
 * Requests a distance matrix for one origin and one destination and reports progress as a flow:
 * Loading first, then a mapped result or one error string. The query map carries both coordinates,
 * the travel mode and the API key. The request URL's host may be swapped for one from a system
 * property. Unsuccessful responses are split by the status field in their body, and thrown
 * exceptions are turned into status-code messages.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.data.dto.mapToDomainModel
import com.beltetro.features.rideshare.domain.model.DistanceMatrix
import com.beltetro.features.rideshare.domain.model.DistanceMatrixRequest
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetDistanceMatrixUseCase @Inject constructor(
    private val repository: RideShareRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<DistanceMatrixRequest, Flow<NetworkResource<DistanceMatrix>>> {
    override fun execute(params: DistanceMatrixRequest): Flow<NetworkResource<DistanceMatrix>> = flow {
        try {
            // Loading is emitted inside the try, so a failure while emitting it also ends in the
            // catch below.
            emit(NetworkResource.Loading<DistanceMatrix>())
            val map = hashMapOf<String, Any>()
            // The keys are plural, unlike the directions request; latitude=1.5, longitude=2.0 becomes
            // "1.5, 2.0".
            map["origins"] = "${params.origin.latitude}, ${params.origin.longitude}"
            map["destinations"] = "${params.destination.latitude}, ${params.destination.longitude}"
            // The mode is passed through unchecked, with whatever value the caller supplied.
            map["mode"] = params.mode
            map["key"] = params.apiKey
            // The Maps host comes from the "beltetro.maps.base.url" setting when set, otherwise
            // the request's own URL is used.
            val url = System.getProperty("beltetro.maps.base.url")
                ?.let { params.url.replaceBefore("/maps/api/", it.trimEnd('/')) } ?: params.url
            // The same query map goes with whichever URL was chosen above, so replacing the host
            // leaves the parameters unchanged.
            val response = repository.getDistance(url, map)
            if (response.isSuccessful) {
                val result = response.body()!!.mapToDomainModel()
                emit(NetworkResource.SuccessWithResult(result))
            } else {
                // The body is mapped only to read its status; a null body skips the check and
                // falls to the status-code message.
                val result = response.body()?.mapToDomainModel()
                // A missing body or a body status of OK, ignoring case, yields the HTTP status
                // message; any other status yields fixed text.
                if (result == null || result.status.equals("OK", true)) {
                    emit(
                        NetworkResource.Error(
                            converterHelper.convertStatusCode(
                                response.code()
                            )
                        )
                    )
                } else {
                    // A body status of "ok" in any case still counts as OK and falls to the
                    // status-code message; any other status, whatever its value, gets this fixed
                    // text.
                    emit(NetworkResource.Error("Invalid request!"))
                }
            }
        } catch (e: Exception) {
            // For example, an HttpException with code 503 gives convertStatusCode(503); a timeout,
            // or a null body on success, gives convertStatusCode(500).
            val errorString = converterHelper.convertStatusCode(if (e is HttpException) e.code() else 500)
            emit(NetworkResource.Error(errorString))
        }

    }
}
