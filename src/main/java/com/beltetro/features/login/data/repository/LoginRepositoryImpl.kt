/*
 * Implements the login repository by passing each credential request straight to the remote login
 * service and returning its response unchanged.
 */
package com.beltetro.features.login.data.repository

import com.beltetro.features.login.data.datasouce.remote.LoginService
import com.beltetro.features.login.domain.model.CredentialRequest
import com.beltetro.features.login.domain.repository.LoginRepository
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val api: LoginService,
) : LoginRepository {

    override suspend fun authenticateUser(
        request: CredentialRequest
    ) = api.authenticateUser(request)
}
