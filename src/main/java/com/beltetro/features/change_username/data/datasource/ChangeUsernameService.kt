/*
 * Declares a Retrofit call that sends a new username in a PUT body and hands back the raw HTTP
 * response.
 */
package com.beltetro.features.change_username.data.datasource

import com.beltetro.features.change_username.data.dto.UpdateChangeUsernameRequestDTO
import com.beltetro.features.change_username.data.dto.UpdateChangeUsernameResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Wrapping the result in Response means non-2xx replies do not throw, so callers must check
 * isSuccessful themselves.
 */
interface ChangeUsernameService {
    /**
     * The leading slash makes Retrofit resolve this against the base URL's host root.
     */
    @PUT("/api/user/username/change")
    suspend fun updateChangeUsername(
        @Body request: UpdateChangeUsernameRequestDTO
    ): Response<UpdateChangeUsernameResponseDTO>
}
