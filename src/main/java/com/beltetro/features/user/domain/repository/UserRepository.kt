/*
 * Declares a single stream that emits the user's details wrapped in NetworkResource states.
 */
package com.beltetro.features.user.domain.repository

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.user.domain.model.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun getUserDetails(): Flow<NetworkResource<User>>
}
