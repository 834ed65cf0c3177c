/*
 * Prepares a picked image for upload and streams the outcome. The image is compressed to JPEG
 * bytes and wrapped as a multipart form field. It is then passed to the repository, whose flow
 * states are forwarded unchanged. Nothing runs until the returned flow is collected. Failures
 * outside the repository flow become Error emissions, and file read errors get a fixed localized
 * message.
 */
package com.beltetro.features.upload.domain.use_case

import android.net.Uri
import com.beltetro.R
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.upload.data.dto.UploadResponseDTO
import com.beltetro.features.upload.domain.repository.UploadRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.FileHelper
import com.beltetro.shared.interfaces.StringProviderHelper
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class UploadSingleFileUseCase @Inject constructor(
    private val fileHelper: FileHelper,
    private val uploadRepository: UploadRepository,
    private val converterHelper: ConverterHelper,
    private val stringProviderHelper: StringProviderHelper,
    private val compressFileUseCase: CompressFileUseCase
) : BaseUseCase<Uri, Flow<NetworkResource<UploadResponseDTO>>> {

    override fun execute(params: Uri): Flow<NetworkResource<UploadResponseDTO>> =
        flow {
            // Catch order matters: IOException must come before the generic Exception branch, or
            // file read failures would be reported as status 500.
            try {
                // Compress
                val bytes = compressFileUseCase.execute(params)

                // Wrap the compressed bytes in a JPEG request body
                val requestBody = bytes.toRequestBody("image/jpg".toMediaType())

                // The part is named "file" and carries the file name resolved from the same Uri.
                val multipartBody = MultipartBody.Part.createFormData(
                    "file",
                    fileHelper.getFileNameFromUri(params),
                    requestBody
                )

                val uploadFlow = uploadRepository.uploadSingleFile(multipartBody)

                // Re-emits the repository's Loading, success and error states in order.
                uploadFlow.collect { emit(it) }

            } catch (exception: IOException) {

                emit(NetworkResource.Error(stringProviderHelper.getString(R.string.file_error_exception_message)))

            } catch (exception: CancellationException) {

                // A collector that stops early (first { ... }) aborts this flow; that must pass.
                throw exception

            } catch (exception: Exception) {

                // Any other exception that carries no HTTP code maps to status 500.
                emit(NetworkResource.Error(converterHelper.convertStatusCode(if (exception is HttpException) exception.code() else HttpURLConnection.HTTP_INTERNAL_ERROR)))

            }
        }

}
