/*
 * Checks when SessionHelperImpl.isSessionExpired lets a stored session stand, across combinations
 * of stored access token and login flag. `stored` wraps one fixed value in an in-memory DataStore,
 * and `expired` feeds the credentials and user stores to a fresh helper and blocks on the
 * suspending check. The assertions require both a logged-in user and an unexpired token, given
 * with or without a "Bearer " prefix.
 */
package com.beltetro.login

import androidx.datastore.core.DataStore
import com.beltetro.shared.helpers.SessionHelperImpl
import com.beltetro.shared.models.AuthCredentials
import com.beltetro.shared.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Tokens

/** SessionHelperImpl: when the stored session lets the splash go on to home. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    /**
     * The data flow emits only the given value, and updateData returns the transformed value
     * without keeping it, so every read sees the original.
     */
    private fun <T> stored(value: T) = object : DataStore<T> {
        override val data: Flow<T> = flowOf(value)
        override suspend fun updateData(transform: suspend (t: T) -> T): T = transform(value)
    }

    /**
     * Builds a new helper on each call, so the cases share no state.
     */
    private fun expired(accessToken: String?, loggedIn: Boolean): Boolean = runBlocking {
        SessionHelperImpl(
            stored(AuthCredentials(accessToken = accessToken)),
            stored(User(isUserLoggedIn = loggedIn))
        ).isSessionExpired()
    }

    @Test
    fun onlyAnUnexpiredTokenOfALoggedInUserKeepsTheSession() {
        val live = Tokens().issue("juandelacruz")
        // A negative lifetime issues a token that is already past its expiry.
        val old = Tokens(lifetimeSeconds = -60).issue("juandelacruz")
        assertFalse(expired(live, loggedIn = true))
        assertFalse(expired("Bearer $live", loggedIn = true))
        assertTrue(expired(old, loggedIn = true))
        assertTrue(expired(live, loggedIn = false))
        assertTrue(expired(null, loggedIn = true))
        assertTrue(expired("", loggedIn = true))
    }
}
