/*
 * Serializable singleton holding no state, so it needs no constructor arguments.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object CommunityScreenRootRoute
