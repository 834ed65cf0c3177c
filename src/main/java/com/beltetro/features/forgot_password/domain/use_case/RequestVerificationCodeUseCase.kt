/*
 * Passes the email from the request to the repository and emits the raw Retrofit response as the
 * flow's single value, leaving status checks and error handling to whoever collects it.
 */
package com.beltetro.features.forgot_password.domain.use_case

import com.beltetro.features.forgot_password.data.dto.VerificationCodeDto
import com.beltetro.features.forgot_password.domain.model.VerificationCodeRequest
import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository
import com.beltetro.shared.base.BaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class RequestVerificationCodeUseCase @Inject constructor(
    private val repository: ForgotPasswordRepository
): BaseUseCase<VerificationCodeRequest, Flow<Response<VerificationCodeDto>>> {

    override fun execute(params: VerificationCodeRequest): Flow<Response<VerificationCodeDto>> = flow {
        // Runs only when the flow is collected, and each collection sends a new request.
        emit(repository.requestVerificationCode(email = params.email))
    }
}
