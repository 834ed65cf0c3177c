package com.beltetro.shared.interfaces

interface SessionHelper {

    /**
     * True when no access token is stored, the user is logged out, or the token has expired.
     */
    suspend fun isSessionExpired(): Boolean
}
