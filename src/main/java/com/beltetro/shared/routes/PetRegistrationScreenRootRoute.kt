/*
 * Serializable singleton route; nothing travels with it because it declares no properties.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object PetRegistrationScreenRootRoute
