/*
 * Wraps the repository's login call in a cold flow. Nothing is sent until a collector starts the
 * flow, and each new collection repeats the request.
 */
package com.beltetro.features.login.domain.use_case

import com.beltetro.features.login.data.dto.UserDto
import com.beltetro.features.login.domain.model.CredentialRequest
import com.beltetro.features.login.domain.repository.LoginRepository
import com.beltetro.shared.base.BaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class AuthenticateUserUseCase @Inject constructor(
    private val repository: LoginRepository
) : BaseUseCase<CredentialRequest, Flow<Response<UserDto>>> {

    override fun execute(params: CredentialRequest): Flow<Response<UserDto>> = flow {
        // Emits one response per collection. Exceptions from the call reach the collector, since
        // nothing here catches them.
        emit(repository.authenticateUser(params))
    }
}
