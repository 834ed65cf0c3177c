/*
 * Contract for token calls, where each call takes its form fields as a string map.
 */
package com.beltetro.features.oauth.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.oauth.data.dto.AuthResponseDTO
import com.beltetro.features.oauth.domain.model.OAuth
import retrofit2.Response

interface OAuthRepository {

    /**
     * Returns the raw Retrofit response, so callers must check the status and body themselves.
     */
    suspend fun generateToken(
        fields: Map<String, String>
    ): Response<AuthResponseDTO>

    /**
     * Gives a mapped OAuth on success or a network DataError on failure.
     */
    suspend fun requestToken(
        fields: Map<String, String>
    ): Result<OAuth, DataError.Network>

}
