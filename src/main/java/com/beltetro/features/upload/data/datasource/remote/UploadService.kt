/*
 * Declares the Retrofit endpoint that posts one multipart file part and returns the raw response
 * wrapping the decoded upload result.
 */
package com.beltetro.features.upload.data.datasource.remote

import com.beltetro.features.upload.data.dto.UploadResponseDTO
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadService {

    @Multipart
    @POST("/api/user/file/upload")
    suspend fun uploadSingleFile(@Part file: MultipartBody.Part): Response<UploadResponseDTO>

}
