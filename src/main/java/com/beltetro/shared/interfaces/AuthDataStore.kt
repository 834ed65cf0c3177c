/*
 * Declares suspending reads and writes of the access and refresh tokens, and clearing the store.
 */
package com.beltetro.shared.interfaces

interface AuthDataStore {

    suspend fun clearAuthDataStore()

    suspend fun getAccessToken(): String?

    suspend fun getRefreshToken(): String?

    suspend fun saveAccessToken(token: String?)

    suspend fun saveRefreshToken(token: String?)
}
