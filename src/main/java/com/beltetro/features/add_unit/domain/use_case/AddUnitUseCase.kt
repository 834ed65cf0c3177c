/*
 * Submits a new unit through the repository and reports the result as a flow that emits Loading,
 * then exactly one success or error. Success carries true when the reply body has any JSON member.
 * Failures become a ConverterHelper status message, except that a 500 carrying error_message shows
 * that text instead.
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

class AddUnitUseCase @Inject constructor(
    private val repository: PropertyUnitRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<JsonObject, Flow<NetworkResource<Boolean>>> {
    override fun execute(params: JsonObject): Flow<NetworkResource<Boolean>> = flow {
        emit(NetworkResource.Loading())

        try {
            val response = repository.addUnit(params)
            if (response.isSuccessful) {
                val bodyResponse = response.body()
                // A null or empty body such as {} gives false, while {"sent":true} has one member
                // and gives true.
                val isVerificationCodeSent = bodyResponse != null && bodyResponse.size() != 0
                emit(NetworkResource.SuccessWithResult(isVerificationCodeSent))
            } else {
                if (response.code() == 500) {
                    // Parse the JSON and extract the error_message
                    val errorBody = response.errorBody()?.string()
                    val errorMessage =
                        errorBody?.let {
                            // Malformed JSON or a non-object body throws here and lands in the
                            // catch below, which yields the generic 500 message.
                            Json.parseToJsonElement(it).jsonObject["error_message"]?.jsonPrimitive?.content
                        }
                    emit(
                        NetworkResource.Error(
                            errorMessage ?: converterHelper.convertStatusCode(response.code())
                        )
                    )
                } else
                    emit(
                        NetworkResource.Error(
                            converterHelper.convertStatusCode(
                                response.code()
                            )
                        )
                    )
            }
        } catch (e: Exception) {
            // Any thrown exception, including network failures, maps to its HTTP code if it is an
            // HttpException, and otherwise to 500.
            emit(
                NetworkResource.Error(
                    converterHelper.convertStatusCode(
                        (e as? HttpException)?.code() ?: 500
                    )
                )
            )
        }
    }
}
