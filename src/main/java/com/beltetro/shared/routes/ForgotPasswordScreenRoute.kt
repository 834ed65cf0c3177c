/*
 * Argument-free serializable route; as a data object it has a single instance and prints its own
 * name.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ForgotPasswordScreenRoute
