/*
 * Maps RegistrationDetails to a request DTO, calls the repository's createNewUser and exposes the
 * outcome as a cold Flow that emits one NetworkResource. A non-success HTTP status becomes an
 * Error built by ConverterHelper from the raw status code. A thrown HttpException supplies its own
 * code, and any other exception is treated as 500.
 */
package com.beltetro.features.registration.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.registration.data.dto.CreateNewUserResponseDTO
import com.beltetro.features.registration.data.mapper.toDTO
import com.beltetro.features.registration.domain.model.RegistrationDetails
import com.beltetro.features.registration.domain.repository.RegistrationRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

internal class CreateNewUserUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val converterHelper: ConverterHelper
): BaseUseCase<RegistrationDetails, Flow<NetworkResource<CreateNewUserResponseDTO>>> {
    override fun execute(params: RegistrationDetails): Flow<NetworkResource<CreateNewUserResponseDTO>> {
        return flow {
            // The result is computed first and emitted once outside the try, so exceptions thrown
            // by a downstream collector during emit are not caught by this block.
            val result: NetworkResource<CreateNewUserResponseDTO> = try {
                val response = registrationRepository.createNewUser(params.toDTO())
                if (!response.raw().isSuccessful) {
                    NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code))
                } else {
                    // A successful response with a null body throws here, and the catch below
                    // turns that into the 500 error.
                    NetworkResource.SuccessWithResult(response.body()!!)
                }
            } catch (e: Exception) {
                NetworkResource.Error(converterHelper.convertStatusCode(
                    statusCode = when (e) {
                        is HttpException -> e.code()
                        else -> 500
                    }))
            }
            emit(result)
        }.catch {
            // Catches any throwable from upstream that the inner try did not handle and maps it to
            // status 500, so the collector gets an Error instead of an exception.
            emit(NetworkResource.Error(converterHelper.convertStatusCode(statusCode = 500)))
        }
    }
}
