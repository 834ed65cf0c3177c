/*
 * Decides whether the stored session is over by reading the latest records from both DataStores.
 * With a non-empty access token and a user not marked logged out, the token is parsed as a JWT and
 * checked for expiry. Otherwise the session counts as expired.
 */
package com.beltetro.shared.helpers

import androidx.datastore.core.DataStore
import com.auth0.android.jwt.JWT
import com.beltetro.shared.interfaces.SessionHelper
import com.beltetro.shared.models.AuthCredentials
import com.beltetro.shared.models.User
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SessionHelperImpl @Inject constructor(
    private val authDataStore: DataStore<AuthCredentials>,
    private val userDataStore: DataStore<User>
) : SessionHelper {

    override suspend fun isSessionExpired(): Boolean {
        // A missing user record does not end the session; a user that is logged out does
        val isLoaded = authDataStore.data.first()?.accessToken.isNullOrEmpty().not()
            && (userDataStore.data.first()?.isUserLoggedIn ?: true)

        return if (isLoaded) {
            val authCredentials: AuthCredentials? = authDataStore.data.first()

            // Any "Bearer " prefix is stripped before parsing, and the credentials are read again
            // from the store.
            val jwt: JWT =
                JWT("${authCredentials?.accessToken?.replace("Bearer ", "")}")

            // A leeway of 0 means the token counts as expired as soon as its exp time passes.
            jwt.isExpired(0)
        } else
            true

    }
}
