/*
 * Contract the domain and presentation layers depend on; the data layer supplies a flow of
 * loading, success and error states.
 */
package com.beltetro.features.change_password.domain.repository

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.change_password.domain.model.ChangePassword
import kotlinx.coroutines.flow.Flow

interface ChangePasswordRepository {
    suspend fun updateChangePassword(
        password: ChangePassword
    ): Flow<NetworkResource<Map<String, String>>>
}
