/*
 * Retrofit endpoint that posts login credentials as the request body and returns the whole HTTP
 * response, so callers check its status themselves.
 */
package com.beltetro.features.login.data.datasouce.remote

import com.beltetro.features.login.data.dto.UserDto
import com.beltetro.features.login.domain.model.CredentialRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    @POST("/api/user/login")
    suspend fun authenticateUser(@Body request: CredentialRequest): Response<UserDto>
}
