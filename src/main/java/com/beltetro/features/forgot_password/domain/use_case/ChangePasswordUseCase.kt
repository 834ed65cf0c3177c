/*
 * Wraps the password change call in a flow that emits Loading first and then either the server's
 * "message" text as a success result or an error. The repository receives the caller's JsonObject
 * unchanged.
 */
package com.beltetro.features.forgot_password.domain.use_case

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository
import com.beltetro.shared.base.BaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCase @Inject constructor(
    private val repository: ForgotPasswordRepository
): BaseUseCase<JsonObject, Flow<NetworkResource<String>>> {

    override fun execute(params: JsonObject): Flow<NetworkResource<String>> = flow {

        emit(NetworkResource.Loading())

        // try to make a request
        val response = repository.changePassword(params = params)

        // handle network response; a successful response without a body emits nothing
        if (response.isSuccessful && response.code() == 200) {

            response.body()?.let {
                val messageResponse = it.asJsonObject.get("message").asString

                emit(NetworkResource.SuccessWithResult(messageResponse))
            }
        } else {
            // Reached for any non-2xx status and also for 2xx codes other than 200, such as 201;
            // message() is the HTTP reason phrase, not the error body.
            emit(NetworkResource.Error(message = response.message()))
        }
    }
}
