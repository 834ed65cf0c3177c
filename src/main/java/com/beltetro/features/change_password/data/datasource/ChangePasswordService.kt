/*
 * Declares the Retrofit call that posts a password-change request and returns the wrapped HTTP
 * response.
 */
package com.beltetro.features.change_password.data.datasource

import com.beltetro.features.change_password.data.dto.UpdateChangePasswordRequestDTO
import com.beltetro.features.change_password.data.dto.UpdateChangePasswordResponseDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChangePasswordService {

    /**
     * The Response wrapper lets callers check non-2xx statuses instead of catching exceptions.
     */
    @POST("/api/user/password/change")
    suspend fun updateChangePassword(
        @Body body: UpdateChangePasswordRequestDTO
    ): Response<UpdateChangePasswordResponseDTO>
}
