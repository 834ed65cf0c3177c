/*
 * Checks a PIN with the server and reports progress as a flow that first emits Loading, then one
 * success or error value. The PIN goes through encryptionHelper before it is sent. A successful
 * body becomes a domain SecurityPin. Failures carry either the server's own message or text that
 * converterHelper derives from a status code.
 */
package com.beltetro.features.pin.data.repository

import com.google.gson.Gson
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.pin.data.datasource.SecurityPinService
import com.beltetro.features.pin.domain.model.SecurityPin
import com.beltetro.features.pin.domain.repository.SecurityPinRepository
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SecurityPinRepositoryImpl(
    private val service: SecurityPinService,
    private val converterHelper: ConverterHelper,
    private val encryptionHelper: EncryptionHelper,
    private val gson: Gson,
) : SecurityPinRepository {
    override suspend fun getAndValidatePin(pin: String): Flow<NetworkResource<SecurityPin?>> =
        flow {
            emit(NetworkResource.Loading())

            try {
                val reqBody = mapOf("pin" to encryptionHelper.encrypt(pin))
                val resp = service.getAndValidatePin(reqBody)

                if (resp.isSuccessful) {
                    val dto = resp.body()
                    // A successful response with no body still counts as success and emits
                    // SuccessWithResult(null), not an error.
                    val securityPin = if (dto == null) null else SecurityPin(
                        id = dto.id,
                        emailAddress = dto.email,
                        pinCode = dto.pin
                    )

                    emit(NetworkResource.SuccessWithResult(securityPin))
                } else {
                    val errorString = resp.errorBody()?.string()
                    val errorResponse = runCatching {
                        gson.fromJson(errorString, ErrorResponse::class.java)
                    }.getOrNull()
                    // The server's errorMessage is used first; if the body is missing, cannot be
                    // parsed or has no message, the status code (for example 404) is turned into
                    // text instead.
                    emit(
                        NetworkResource.Error(
                            errorResponse?.errorMessage ?: converterHelper.convertStatusCode(resp.code())
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions without an HTTP status, such as network or encryption failures, are
                // reported as if the server had returned 500.
                val statusCode = if (e is HttpException) e.code() else 500
                val errorMessage = converterHelper.convertStatusCode(statusCode)

                emit(NetworkResource.Error(errorMessage))
            }
        }
}
