/*
 * Argument-free serializable singleton; every reference is the same instance.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ChangePasswordScreenRoute
