package com.beltetro.features.home.domain.use_case

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.home.domain.repository.HomeRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Sends this device's FCM token to the server as {"token": ...}, so pushes reach the signed-in
 * user. Emits Loading, then one Success or Error; failures are emitted, not thrown.
 */
class SendFcmTokenUseCase @Inject constructor(
    private val repository: HomeRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<String, Flow<NetworkResource<JsonObject>>> {
    override fun execute(
        params: String
    ): Flow<NetworkResource<JsonObject>> = flow {
        emit(NetworkResource.Loading())
        // The result is built first and emitted once, outside the try, so a failure downstream
        // is never caught here.
        val result: NetworkResource<JsonObject> = try {
            val res = repository.sendFcmToken(
                JsonObject().apply { addProperty("token", params) }
            )
            if (res.isSuccessful) {
                NetworkResource.SuccessWithResult(data = res.body() ?: JsonObject())
            } else {
                NetworkResource.Error(message = converterHelper.convertStatusCode(res.code()))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            NetworkResource.Error(
                message = converterHelper.convertStatusCode(
                    when (e) {
                        is HttpException -> e.code()
                        else -> 500
                    }
                )
            )
        }
        emit(result)
    }
}
