/*
 * Turns one multipart upload call into a cold flow of NetworkResource states. Loading comes first,
 * then either the decoded body or an error message built from an HTTP status. Every failure except
 * cancellation ends as an Error emission rather than a thrown exception.
 */
package com.beltetro.features.upload.data.repository

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.upload.data.datasource.remote.UploadService
import com.beltetro.features.upload.data.dto.UploadResponseDTO
import com.beltetro.features.upload.domain.repository.UploadRepository
import com.beltetro.shared.interfaces.ConverterHelper
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import retrofit2.HttpException

class UploadRepositoryImpl(
    private val service: UploadService,
    private val converterHelper: ConverterHelper
) : UploadRepository {

    override suspend fun uploadSingleFile(file: MultipartBody.Part): Flow<NetworkResource<UploadResponseDTO>> =
        flow {
            try {

                emit(NetworkResource.Loading())

                val response = service.uploadSingleFile(file)

                val body = response.body()

                // A 2xx response with a null body still counts as failure and is reported by its
                // status code, e.g. a 204 reply becomes convertStatusCode(204).
                if (response.isSuccessful && body != null)
                    emit(NetworkResource.SuccessWithResult(body))
                else
                    emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))

            } catch (exception: CancellationException) {

                // A collector that stops early (first { ... }) aborts this flow; that must pass.
                throw exception

            } catch (exception: Exception) {

                // Exceptions that carry no HTTP code, such as a dropped connection, are reported
                // as status 500.
                emit(NetworkResource.Error(converterHelper.convertStatusCode(if (exception is HttpException) exception.code() else HttpURLConnection.HTTP_INTERNAL_ERROR)))

            }
        }

}
