/*
 * Sends a profile update body and reports progress as a cold flow: Loading, then either the
 * response body or an error. Non-2xx responses and thrown exceptions both pass through
 * converterHelper.convertStatusCode, so collectors see one error format whichever way the call
 * fails.
 */
package com.beltetro.features.profile.domain.use_case

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.profile.domain.repository.ProfileRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class UpdateProfileUrlUseCase @Inject constructor(
    private val repository: ProfileRepository,
    private val converterHelper: ConverterHelper
): BaseUseCase<JsonObject, Flow<NetworkResource<JsonObject>>> {

    override fun execute(params: JsonObject): Flow<NetworkResource<JsonObject>> {
        return flow {
            try {
                emit(NetworkResource.Loading())
                val response = repository.updateProfileUrl(params)
                // Any 2xx counts as success here, unlike the switch-unit flow, which requires
                // exactly 200.
                if (response.isSuccessful) {
                    emit(NetworkResource.SuccessWithResult(response.body() as JsonObject))
                } else {
                    emit(
                        NetworkResource.Error(
                            converterHelper.convertStatusCode(response.code())
                        )
                    )
                }
            } catch (exception: Exception) {
                // HttpException supplies its real status code; any other exception, such as an
                // IOException from a dropped connection, is reported as 500.
                emit(
                    NetworkResource.Error(
                        converterHelper.convertStatusCode(
                            if (exception is HttpException) {
                                exception.code()
                            } else {
                                500
                            }
                        )
                    )
                )
            }
        }
    }
}
