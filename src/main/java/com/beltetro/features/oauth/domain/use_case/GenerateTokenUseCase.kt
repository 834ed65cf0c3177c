/*
 * Turns login credentials into a password-grant token request and exposes the raw HTTP response as
 * a flow.
 */
package com.beltetro.features.oauth.domain.use_case

import com.beltetro.features.login.domain.model.CredentialRequest
import com.beltetro.features.oauth.data.dto.AuthResponseDTO
import com.beltetro.features.oauth.domain.repository.OAuthRepository
import com.beltetro.shared.base.BaseUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

class GenerateTokenUseCase @Inject constructor(
    private val repository: OAuthRepository
) : BaseUseCase<CredentialRequest, Flow<Response<AuthResponseDTO>>> {

    /**
     * Cold flow: the request runs on each collection and emits at most one response. An exception
     * is printed and then rethrown to the collector.
     */
    override fun execute(params: CredentialRequest): Flow<Response<AuthResponseDTO>> = flow {
        try {

            // The username and password come from the credentials, while client_id, client_secret
            // and grant_type are fixed strings sent with every request.
            val fields = mapOf(
                "client_id" to "YOUR_CLIENT_ID",
                "client_secret" to "YOUR_CLIENT_SECRET",
                "username" to params.username,
                "password" to params.password,
                "grant_type" to "password"
            )

            // The Response from the repository is emitted unchanged, error statuses included. Only
            // thrown exceptions reach the catch below.
            val response = repository.generateToken(fields = fields)

            emit(response)

        } catch (ex: Exception) {
            println("E ===> $ex")
            throw ex
        }
    }
}
