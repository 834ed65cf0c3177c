package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

/**
 * Serializable so the flags travel with the route; renaming one changes the serialized key.
 * isAppVersionUpdated = false makes Login show the force-update dialog; the other flags only tell
 * where the user came from.
 */
@Serializable
data class LoginScreenRoute(
    val isAppVersionUpdated: Boolean = true,
    val isLogout: Boolean = false,
    val clearStarts: Boolean = false,
    val allowReload: Boolean = false,
    val isUnmergedNewEmailAddress: Boolean = false,
    val isFromForgotPasswordConfirmation: Boolean = false
)
