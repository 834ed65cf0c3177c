package com.beltetro.features.change_username.domain.repository

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.change_username.domain.model.ChangeUsername
import kotlinx.coroutines.flow.Flow

/**
 * change username data operation holder
 */
interface ChangeUsernameRepository {

    /**
     * execute update username operation
     * @param changeUsername username request object
     */
    suspend fun updateChangeUsername(changeUsername: ChangeUsername): Flow<NetworkResource<Map<String, String>>>
}
