/*
 * Declares the registration data contract. Two suspend calls report their outcome as a Result
 * typed with a network DataError. The other two return raw Retrofit Response objects, so callers
 * must inspect the status themselves.
 */
package com.beltetro.features.registration.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.registration.data.dto.CheckExistingEmailAndUsernameRequestDTO
import com.beltetro.features.registration.data.dto.CreateNewUserRequestDTO
import com.beltetro.features.registration.data.dto.CreateNewUserResponseDTO
import com.beltetro.features.registration.data.dto.UserFormsRequestDTO
import com.beltetro.features.registration.data.dto.UserFormsResponseDTO
import com.beltetro.features.registration.domain.model.RegistrationDetails
import retrofit2.Response

interface RegistrationRepository {
    suspend fun checkExistingEmailAndUsername(request: CheckExistingEmailAndUsernameRequestDTO) : Result<Unit, DataError.Network>

    suspend fun registerUser(request: RegistrationDetails) : Result<Unit, DataError.Network>

    /**
     * A failed HTTP status still returns a Response here, not an exception, so callers must check
     * the status before reading the body.
     */
    suspend fun getCResForms(request: UserFormsRequestDTO) : Response<UserFormsResponseDTO>

    suspend fun createNewUser(request: CreateNewUserRequestDTO) : Response<CreateNewUserResponseDTO>
}
