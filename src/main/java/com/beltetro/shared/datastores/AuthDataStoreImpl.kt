/*
 * Stores and reads the access and refresh tokens in an AuthCredentials record held by a DataStore.
 * Each write uses updateData and copy, so only the named token fields change and the other fields
 * stay as they were. Each read takes the first record the data flow emits.
 */
package com.beltetro.shared.datastores

import androidx.datastore.core.DataStore

import com.beltetro.shared.interfaces.AuthDataStore
import com.beltetro.shared.models.AuthCredentials

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull

class AuthDataStoreImpl @Inject constructor(private val dataStore: DataStore<AuthCredentials>) :
    AuthDataStore {

    override suspend fun clearAuthDataStore() {
        dataStore.updateData {
            it.copy(
                accessToken = null,
                refreshToken = null,
            )
        }
    }

    override suspend fun getAccessToken(): String? {
        // firstOrNull gives null if the flow ends without emitting, and the getter then returns
        // null.
        val credentials = dataStore.data.firstOrNull()
        return credentials?.accessToken
    }

    override suspend fun getRefreshToken(): String? {
        val credentials = dataStore.data.firstOrNull()
        return credentials?.refreshToken
    }

    override suspend fun saveAccessToken(token: String?) {
        dataStore.updateData {
            it.copy(
                accessToken = token
            )
        }
    }

    override suspend fun saveRefreshToken(token: String?) {
        dataStore.updateData {
            it.copy(
                refreshToken = token
            )
        }
    }
}
