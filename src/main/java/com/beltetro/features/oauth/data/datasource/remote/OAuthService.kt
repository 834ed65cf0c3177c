package com.beltetro.features.oauth.data.datasource.remote

import com.beltetro.features.oauth.data.dto.AuthResponseDTO
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthService {
    /**
     * Password grant: the client credentials, username, password and grant_type go as form fields.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    suspend fun requestToken(@FieldMap fields: Map<String, String>): Response<AuthResponseDTO>
}
