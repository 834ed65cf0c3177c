package com.beltetro.features.home.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.home.domain.repository.HomeRepository
import com.beltetro.shared.base.BaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the unread notification count of a property. The server answers with a bare number as
 * the raw body, which is read once here.
 */
class GetUnreadNotificationsCountUseCase @Inject constructor(
    private val repository: HomeRepository
) : BaseUseCase<String, Flow<NetworkResource<Int>>> {
    override fun execute(
        params: String
    ): Flow<NetworkResource<Int>> = flow {
        emit(NetworkResource.Loading())
        // The result is built first and emitted once, outside the try, so a failure downstream
        // is never caught here.
        val result: NetworkResource<Int> = try {
            val res = repository.getUnreadNotificationsCount(params)
            // A body that is not a whole number counts as an error, like any non-200 status.
            val count = res.body()?.use { it.string().trim().toIntOrNull() }
            if (res.isSuccessful && res.code() == 200 && count != null) {
                NetworkResource.SuccessWithResult(data = count)
            } else {
                NetworkResource.Error(message = res.message())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            NetworkResource.Error(message = e.message ?: "An unexpected error occurred!")
        }
        emit(result)
    }
}
