/*
 * Sends a new visit and exposes the outcome as a Flow of Loading followed by an Error or the
 * unmapped AddVisitDto. Only a 500 response gets special handling: its error body is parsed as
 * JSON to surface the server's own message.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.dto.AddVisitDto
import com.beltetro.features.visitor_management.domain.model.AddVisitRequest
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AddVisitUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper,
) : BaseUseCase<AddVisitRequest, Flow<NetworkResource<AddVisitDto>>> {
    override fun execute(params: AddVisitRequest): Flow<NetworkResource<AddVisitDto>> = flow {
        emit(NetworkResource.Loading())

        val response = repository.addVisit(params)

        if (!response.isSuccessful) {
            when (response.code()) {
                500 -> {
                    // errorBody().string() reads the body stream once. Each parsing step is
                    // wrapped in runCatching, so a body that is not a JSON object yields null
                    // instead of throwing.
                    val responseObj = response.errorBody()?.string()?.let {
                        runCatching { Json.parseToJsonElement(it).jsonObject["error_message"] }.getOrNull()
                    }
                    // jsonPrimitive fails when error_message is an object or array, which gives
                    // null again. For example, a body of {"error_message":"Slot taken"} yields
                    // "Slot taken".
                    val errorMessage = runCatching { responseObj?.jsonPrimitive?.content }.getOrNull()
                    // If the error body or the key is absent, errorMessage is null and the
                    // status-code message is emitted instead.
                    emit(NetworkResource.Error(errorMessage ?: converterHelper.convertStatusCode(response.code())))
                }

                else -> emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))
            }
        } else {
            // A null body on success is mapped to an error through converterHelper.
            val data = response.body()
            if (data == null) {
                emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))
            } else {
                emit(NetworkResource.SuccessWithResult(data))
            }
        }
    }
}
