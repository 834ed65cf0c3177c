package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

/**
 * Serializable so the flag travels with the route; renaming it changes the serialized key.
 */
@Serializable
data class LoginScreenRoute(val isAppVersionUpdated: Boolean)
