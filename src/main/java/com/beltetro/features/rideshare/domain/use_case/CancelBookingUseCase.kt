/*
 * Cancels a booking and reports the outcome as a flow: Loading first, then one SuccessWithResult
 * or one Error. The server's "message" becomes the success text. Failures become text from
 * ConverterHelper.convertStatusCode, except a 500 whose error body carries an "error_message".
 * Nothing runs until the flow is collected, and each collection sends the request again.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.resource.NetworkResource.Error
import com.beltetro.core.resource.NetworkResource.Loading
import com.beltetro.core.resource.NetworkResource.SuccessWithResult
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

class CancelBookingUseCase @Inject constructor(
    private val repository: RideShareRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<String, Flow<NetworkResource<String>>> {

    /**
     * params is the booking id.
     */
    override fun execute(params: String): Flow<NetworkResource<String>> = flow {
        emit(Loading())
        try {
            /* Created a Request Body */
            val bookingJsonObject = JsonObject().apply { addProperty("booking_id", params) }

            val response = repository.cancelBooking(params, bookingJsonObject)
            // The status is read from the raw OkHttp response, while body() and errorBody() still
            // come from the Retrofit wrapper.
            val executionResponse = response.raw()

            when {
                executionResponse.isSuccessful -> {
                    // A missing body or "message" key gives an empty result.
                    val message = response.body()?.get("message")?.asString.orEmpty()
                    emit(SuccessWithResult(message))
                }
                // Only a 500 reads the error body, so a 404, for example, goes straight to
                // convertStatusCode(404).
                executionResponse.code == 500 -> {
                    // string() consumes the error body, so it can be read only once.
                    val error = response.errorBody()?.string()
                    val jsonString = error?.let {
                        // An error body that is not a JSON object makes parseToJsonElement or
                        // jsonObject throw, and the catch below reports it as 500.
                        val jsonElement = Json.parseToJsonElement(it)
                        jsonElement.jsonObject["error_message"]?.jsonPrimitive?.content
                    }
                    // Without an "error_message", the status-code message is shown.
                    emit(Error(jsonString ?: converterHelper.convertStatusCode(executionResponse.code)))
                }
                else -> {
                    emit(Error(converterHelper.convertStatusCode(executionResponse.code)))
                }
            }
        } catch (exception: Exception) {
            // An HttpException keeps its own code, and any other failure, such as a network or
            // parse error, is reported as status 500.
            val code = if (exception is HttpException) exception.code() else 500
            emit(Error(converterHelper.convertStatusCode(code)))
        }
    }

}
