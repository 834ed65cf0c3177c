/*
 * Serializable data object with no properties, so there is nothing to pass in.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object SetupPinScreenRootRoute
