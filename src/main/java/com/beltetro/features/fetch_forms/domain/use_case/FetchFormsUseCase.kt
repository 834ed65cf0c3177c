/*
 * Emits a loading state and then one result for a forms request: either the mapped body on success
 * or an error message. Fetching, mapping and error parsing share one try block, so any exception
 * also ends as an error instead of failing the flow.
 */
package com.beltetro.features.fetch_forms.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.fetch_forms.data.dto.FetchFormsDto
import com.beltetro.features.fetch_forms.data.mapper.FetchFormsMapper
import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest
import com.beltetro.features.fetch_forms.domain.model.FetchFormsResponse
import com.beltetro.features.fetch_forms.domain.repository.FetchFormsRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import retrofit2.HttpException

class FetchFormsUseCase @Inject constructor(
    private val repository: FetchFormsRepository,
    private val mapper: FetchFormsMapper,
    private val converterHelper: ConverterHelper
) : BaseUseCase<FetchFormsRequest, Flow<NetworkResource<FetchFormsResponse>>> {

    /**
     * Nothing runs until the returned flow is collected, and each collection sends the request
     * again.
     */
    override fun execute(params: FetchFormsRequest): Flow<NetworkResource<FetchFormsResponse>> {

        return flow {

            emit(NetworkResource.Loading())

            val result: NetworkResource<FetchFormsResponse> = try {

                val response = repository.fetchForms(params)

                if (response.isSuccessful) {
                    // A null body fails this cast, so the catch below reports it as status 500.
                    NetworkResource.SuccessWithResult(
                        mapper.map(
                            (response.body() as FetchFormsDto)
                        )
                    )
                } else {

                    // Only a 500 response is searched for a server-supplied message; any other
                    // code goes straight to the status text.
                    if (response.code() == 500) {

                        // extract error
                        val errorBody = response.errorBody()

                        val errorMessage = errorBody?.string()?.let {
                            // Reads error_message from a JSON object body. If that key is absent,
                            // the status text is used. A body that is not JSON, or not an object,
                            // throws and ends in the catch.
                            Json.parseToJsonElement(it).jsonObject["error_message"]?.jsonPrimitive?.content
                        }

                        NetworkResource.Error(
                            errorMessage ?: converterHelper.convertStatusCode(response.code())
                        )

                    } else {
                        NetworkResource.Error(
                            converterHelper.convertStatusCode(
                                response.code()
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                // An HttpException keeps its own code; any other failure, such as a parse error,
                // is reported as 500.
                NetworkResource.Error(
                    converterHelper.convertStatusCode(
                        when (e) {
                            is HttpException -> e.code()
                            else -> 500
                        }
                    )
                )
            }

            // Emitted outside the try, so a single result follows Loading.
            emit(result)
        }

    }
}
