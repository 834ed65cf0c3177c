/*
 * Domain contract for uploading one multipart part, reporting progress states and the result as a
 * flow.
 */
package com.beltetro.features.upload.domain.repository

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.upload.data.dto.UploadResponseDTO
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface UploadRepository {

    suspend fun uploadSingleFile(file: MultipartBody.Part): Flow<NetworkResource<UploadResponseDTO>>

}
