/*
 * Serializable data object with no fields; equality and toString are generated.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ChangeUsernameScreenRoute
