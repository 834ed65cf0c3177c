/*
 * Fetches the forms response for a UserFormsRequestDTO through the repository and exposes it as a
 * cold Flow emitting one NetworkResource. An unsuccessful HTTP status becomes an Error built by
 * ConverterHelper from the raw status code. A thrown HttpException supplies its own code, and any
 * other exception is mapped as 500.
 */
package com.beltetro.features.registration.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.registration.data.dto.UserFormsRequestDTO
import com.beltetro.features.registration.data.dto.UserFormsResponseDTO
import com.beltetro.features.registration.domain.repository.RegistrationRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

internal class GetCresFormURLUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val converterHelper: ConverterHelper
): BaseUseCase<UserFormsRequestDTO, Flow<NetworkResource<UserFormsResponseDTO>>> {
    override fun execute(params: UserFormsRequestDTO): Flow<NetworkResource<UserFormsResponseDTO>> {
        return flow {
            try {
                val response = registrationRepository.getCResForms(params)
                if (!response.raw().isSuccessful) {
                    // Each emit sits inside the try, so an exception raised while a collector
                    // handles the emission also reaches the catch below.
                    emit(NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code)))
                } else {
                    // A successful response with a null body throws on the non-null assertion and
                    // ends up as the 500 error.
                    emit(NetworkResource.SuccessWithResult(response.body()!!))
                }
            } catch (e: Exception) {
                emit(NetworkResource.Error(converterHelper.convertStatusCode(
                    statusCode = when (e) {
                        is HttpException -> e.code()
                        else -> 500
                    })))
            }
        }.catch {
            // Maps any throwable escaping the inner try to a generic 500 Error.
            emit(NetworkResource.Error(converterHelper.convertStatusCode(statusCode = 500)))
        }
    }
}
