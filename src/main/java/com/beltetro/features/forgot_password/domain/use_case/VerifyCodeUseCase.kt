/*
 * Verifies an emailed code through the repository and reports the outcome as a flow: Loading
 * first, then exactly one success or error. A successful body is mapped to the domain model. A 500
 * response prefers the server's error_message. Other failures, thrown exceptions included, become
 * text through the injected converter from a status code.
 */
package com.beltetro.features.forgot_password.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.forgot_password.data.mapper.mapToDomainModel
import com.beltetro.features.forgot_password.domain.model.VerificationCodeRequest
import com.beltetro.features.forgot_password.domain.model.VerificationCodeResponse
import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

class VerifyCodeUseCase @Inject constructor(
    private val repository: ForgotPasswordRepository,
    private val converterHelper: ConverterHelper
): BaseUseCase<VerificationCodeRequest, Flow<NetworkResource<VerificationCodeResponse>>> {

    override fun execute(params: VerificationCodeRequest): Flow<NetworkResource<VerificationCodeResponse>> = flow {

        emit(NetworkResource.Loading())

        val result: NetworkResource<VerificationCodeResponse> = try {

            val response = repository.verifyCode(email = params.email, code = params.code)

            if (response.isSuccessful) {
                val domainModel = response.body()?.mapToDomainModel() as VerificationCodeResponse

                NetworkResource.SuccessWithResult(domainModel)
            } else if (response.code() == 500) {
                // the server reports the reason in the "error_message" field of the error body
                val errorMessage = response.errorBody()?.let { errorBody ->
                    val errorPayload = errorBody.string()
                    // The error body is read once by string(); if it is not a JSON object, parsing
                    // or the jsonObject access throws and the catch below reports it as status
                    // 500.
                    val jsonObject = Json.parseToJsonElement(errorPayload).jsonObject
                    jsonObject["error_message"]?.jsonPrimitive?.contentOrNull
                }
                // Falls back to the converted status code when there is no error body or its
                // error_message field is missing or null.
                NetworkResource.Error(errorMessage ?: converterHelper.convertStatusCode(response.code()))
            } else {
                NetworkResource.Error(converterHelper.convertStatusCode(response.code()))
            }

        } catch (e: Exception) {
            // HttpException carries the real status code; any other exception, such as a network
            // failure, is reported as if the server returned 500.
            val errorStatus = if (e is HttpException) {
                e.code()
            } else
                500

            val message = converterHelper.convertStatusCode(errorStatus)
            NetworkResource.Error(message)
        }
        emit(result)
    }
}
