/*
 * Keeps the user's details, which can be saved, read once, observed as a Flow or cleared.
 */
package com.beltetro.shared.interfaces

import com.beltetro.shared.models.User
import kotlinx.coroutines.flow.Flow

interface UserDataStore {

    suspend fun clearUser()

    suspend fun getObservableUserDetails(): Flow<User>

    suspend fun getUserDetails(): User

    suspend fun saveUserDetails(user: User)
}
