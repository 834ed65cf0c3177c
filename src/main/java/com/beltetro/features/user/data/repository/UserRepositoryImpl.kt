/*
 * Implements the UserRepository contract by exposing user details as a Flow that emits
 * NetworkResource wrappers around a User.
 */
package com.beltetro.features.user.data.repository

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.user.domain.model.User
import com.beltetro.features.user.domain.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class UserRepositoryImpl : UserRepository {
    override fun getUserDetails(): Flow<NetworkResource<User>> {
        TODO("Not yet implemented")
    }

}
