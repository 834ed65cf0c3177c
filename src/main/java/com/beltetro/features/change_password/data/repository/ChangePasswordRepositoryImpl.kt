/*
 * Maps a ChangePassword to a request, sends it through the service and reports progress as a cold
 * flow that runs only when collected. Each collection emits Loading first, then exactly one
 * Success or Error, so collectors can show a spinner until the second state arrives.
 */
package com.beltetro.features.change_password.data.repository

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.change_password.data.datasource.ChangePasswordService
import com.beltetro.features.change_password.data.mapper.UpdateChangePasswordMapper
import com.beltetro.features.change_password.domain.model.ChangePassword
import com.beltetro.features.change_password.domain.repository.ChangePasswordRepository
import com.beltetro.shared.interfaces.ConverterHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ChangePasswordRepositoryImpl(
    private val service: ChangePasswordService,
    private val converterHelper: ConverterHelper,
    private val updateChangePasswordMapper: UpdateChangePasswordMapper
) : ChangePasswordRepository {


    override suspend fun updateChangePassword(
        password: ChangePassword
    ): Flow<NetworkResource<Map<String, String>>> {
        return flow {
            try {
                emit(NetworkResource.Loading())
                val updateChangePasswordRequest = updateChangePasswordMapper.map(password)
                val updateChangePasswordResponse =
                    service.updateChangePassword(body = updateChangePasswordRequest)
                val data = updateChangePasswordResponse.body()
                val response = updateChangePasswordResponse.raw()
                // Success carries no payload and is chosen when the raw HTTP response reports
                // success or the parsed body is non-null; otherwise the response's status message
                // becomes the error text.
                if (response.isSuccessful || data != null) {
                    emit(NetworkResource.Success())
                } else {
                    emit(NetworkResource.Error(updateChangePasswordResponse.message()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including one from the mapper or the call itself, becomes an
                // Error whose text comes from converterHelper; an HttpException passes its real
                // status code, for example 401, while any other exception is reported as 500.
                converterHelper.convertStatusCode(
                    statusCode = if (e is HttpException) e.code() else 500
                ).apply { emit(NetworkResource.Error(this)) }
            }
        }
    }

}
