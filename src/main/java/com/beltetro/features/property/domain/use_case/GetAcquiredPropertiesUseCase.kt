/*
 * Runs the acquired-property request inside a cold Flow, so nothing is fetched until the flow is
 * collected. A successful response is mapped to AcquiredProperty models and emitted as
 * SuccessWithResult. An unsuccessful response or a thrown failure becomes an Error whose message
 * ConverterHelper builds from a status code.
 */
package com.beltetro.features.property.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.property.data.mapper.toAcquiredUnitDomainModel
import com.beltetro.features.property.domain.model.AcquiredProperty
import com.beltetro.features.property.domain.repository.PropertyRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetAcquiredPropertiesUseCase @Inject constructor(
    private val propertyRepository: PropertyRepository,
    private val converterHelper: ConverterHelper
): BaseUseCase<Unit, Flow<NetworkResource<List<AcquiredProperty>>>> {

    /**
     * The Unit params value is not used.
     */
    override fun execute(params: Unit): Flow<NetworkResource<List<AcquiredProperty>>> {
        return flow {
            try {
                val response = propertyRepository.getAcquiredProperties()

                if(response.isSuccessful){

                    emit(NetworkResource.SuccessWithResult(
                        data = response.body()!!.toAcquiredUnitDomainModel()
                    ))

                }else{
                    // Non-2xx codes, for example 404, are passed to the converter unchanged.
                    val errorMessage = converterHelper
                        .convertStatusCode(statusCode = response.code())
                    emit(NetworkResource.Error(message = errorMessage))
                }

            }catch (e: Exception) {
                // Only HttpException carries a real status code, so any other exception, such as
                // an I/O failure, is treated as 500.
                val code = if (e is HttpException) e.code() else 500
                val errorMessage = converterHelper
                    .convertStatusCode(statusCode = code)
                emit(NetworkResource.Error(message = errorMessage))
            }

        }.catch {
            val errorMessage = converterHelper
                .convertStatusCode(statusCode = 500)
            emit(NetworkResource.Error(message = errorMessage))
        }
    }
}
