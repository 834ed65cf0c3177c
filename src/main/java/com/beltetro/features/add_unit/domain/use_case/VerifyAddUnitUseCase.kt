/*
 * Sends the add-unit verification request through the repository as a cold Flow: Loading, then
 * either one Boolean success or one Error. The success value checks no particular field, only that
 * the body is non-empty, so a body of {} yields false rather than an Error. On status 500 the
 * error text is the server's error_message; otherwise it is ConverterHelper's text for the status
 * code.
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

class VerifyAddUnitUseCase @Inject constructor(
    private val repository: PropertyUnitRepository,
    private val converterHelper: ConverterHelper
    ) : BaseUseCase<JsonObject, Flow<NetworkResource<Boolean>>> {
    override fun execute(params: JsonObject): Flow<NetworkResource<Boolean>> = flow {
        emit(NetworkResource.Loading())
        try {
            val response = repository.verifyAddUnit(params)
            if (response.isSuccessful) {
                val responseBody = response.body()
                // Verified when the response body has at least one member
                val result = responseBody != null && responseBody.size() != 0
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
            // Parse failures above and non-HTTP exceptions both land here as 500; an HttpException
            // such as 403 is converted with its own code.
            val code = if (e is HttpException) e.code() else 500
            emit(NetworkResource.Error(converterHelper.convertStatusCode(code)))
        }
    }
}
