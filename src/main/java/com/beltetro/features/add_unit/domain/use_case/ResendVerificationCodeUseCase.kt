/*
 * Wraps the repository's resend-verification-code request in a cold Flow that emits Loading first
 * and then one outcome. Success carries the body's "message" string, which may be null. Failures
 * become an Error whose text comes from the server's error_message on status 500, or otherwise
 * from ConverterHelper's status-code conversion.
 */
package com.beltetro.features.add_unit.domain.use_case

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

class ResendVerificationCodeUseCase @Inject constructor(
    private val repository: PropertyUnitRepository,
    private val converterHelper: ConverterHelper
    ) : BaseUseCase<JsonObject, Flow<NetworkResource<String?>>> {
    override fun execute(params: JsonObject): Flow<NetworkResource<String?>> = flow {
        emit(NetworkResource.Loading())
        try {
            val response = repository.resendVerificationCode(params)
            if (response.isSuccessful) {
                val responseBody = response.body()
                // A missing body or key gives a null result, not an Error; a value Gson cannot
                // turn into a string throws and is reported through the catch.
                val result = responseBody?.get("message")?.asString
                emit(NetworkResource.SuccessWithResult(result))
                return@flow
            } else {
                val code = response.code()
                var errorMessage: String? = null
                if (code == 500) {
                    val errorResponse = response.errorBody()?.string()
                    errorMessage =
                        errorResponse?.let { Json.parseToJsonElement(it).jsonObject }?.get("error_message")?.jsonPrimitive?.content
                    emit(NetworkResource.Error(errorMessage ?: converterHelper.convertStatusCode(code)))
                } else {
                    emit(NetworkResource.Error(converterHelper.convertStatusCode(code)))
                }
            }
        } catch (e: Exception) {
            // An HttpException keeps its status, so 404 is converted as 404; any other exception,
            // such as a network failure, counts as 500.
            val code = if (e is HttpException) e.code() else 500
            emit(NetworkResource.Error(converterHelper.convertStatusCode(code)))
        }
    }
}
