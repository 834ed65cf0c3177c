/*
 * Declares the login contract: one suspending call that returns the raw Retrofit response holding
 * a user DTO.
 */
package com.beltetro.features.login.domain.repository

import com.beltetro.features.login.data.dto.UserDto
import com.beltetro.features.login.domain.model.CredentialRequest
import retrofit2.Response

interface LoginRepository {
    suspend fun authenticateUser(request: CredentialRequest): Response<UserDto>
}
