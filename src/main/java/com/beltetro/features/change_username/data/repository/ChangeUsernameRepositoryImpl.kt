/*
 * Sends a username change to the server and reports progress as a cold Flow of NetworkResource
 * values. Each collection first emits Loading. It then maps the model to an encrypted request,
 * calls the service, and emits either Success or Error. Any exception thrown along the way,
 * including one from the mapper, becomes an Error whose message comes from ConverterHelper.
 */
package com.beltetro.features.change_username.data.repository

import com.google.gson.Gson
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.change_username.data.datasource.ChangeUsernameService
import com.beltetro.features.change_username.data.mapper.UpdateChangeUsernameMapper
import com.beltetro.features.change_username.domain.model.ChangeUsername
import com.beltetro.features.change_username.domain.repository.ChangeUsernameRepository
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.models.ErrorResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class ChangeUsernameRepositoryImpl(
    private val service: ChangeUsernameService,
    private val converterHelper: ConverterHelper,
    private val updateChangeUsernameMapper: UpdateChangeUsernameMapper
) : ChangeUsernameRepository {
    override suspend fun updateChangeUsername(username: ChangeUsername): Flow<NetworkResource<Map<String, String>>> =
        flow {
            try {
                emit(NetworkResource.Loading())
                val requestDTO = updateChangeUsernameMapper.map(username)
                val response = service.updateChangeUsername(requestDTO)
                // A 2xx status or any non-null body counts as success; the Success carries no
                // payload even though the Flow type allows a Map.
                if (response.isSuccessful || response.body() != null) {
                    emit(NetworkResource.Success())
                } else {
                    // Parse the server's error body; fall back to a generic message if it can't be read
                    val errorMessage = try {
                        // With no error body, Gson receives a null string and returns null, so
                        // reading errorMessage throws and the catch below yields null.
                        Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java).errorMessage
                    } catch (e: Exception) {
                        null
                    }
                    emit(NetworkResource.Error(message = errorMessage ?: "Internal Server Error!"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only HttpException carries a real status; any other failure, such as an
                // IOException, is reported as 500.
                val errorCode = if (e is HttpException) e.code() else 500
                emit(NetworkResource.Error(converterHelper.convertStatusCode(errorCode)))
            }
        }
}
