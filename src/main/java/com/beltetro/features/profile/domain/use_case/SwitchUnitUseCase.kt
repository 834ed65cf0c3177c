/*
 * Wraps the switch-unit call in a cold flow that emits Loading first, then exactly one success or
 * error result; the request runs only when the flow is collected.
 */
package com.beltetro.features.profile.domain.use_case

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.profile.domain.model.SwitchUnitRequest
import com.beltetro.features.profile.domain.repository.ProfileRepository
import com.beltetro.shared.base.BaseUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SwitchUnitUseCase @Inject constructor(
    private val repository: ProfileRepository
) : BaseUseCase<SwitchUnitRequest, Flow<NetworkResource<JsonObject>>> {

    override fun execute(params: SwitchUnitRequest): Flow<NetworkResource<JsonObject>> {
        return flow {
            emit(NetworkResource.Loading())
            val response = repository.switchUnit(params)
            // Both checks matter: isSuccessful alone accepts any 2xx, so a 204 passes it but
            // becomes an Error here.
            if (response.isSuccessful && response.code() == 200) {
                emit(NetworkResource.SuccessWithResult(response.body() as JsonObject))
            } else {
                // The error carries the HTTP status message text, not a converted code.
                emit(NetworkResource.Error(response.message()))
            }
        }
    }
}
