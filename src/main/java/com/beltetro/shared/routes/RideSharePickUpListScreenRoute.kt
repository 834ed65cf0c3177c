/*
 * Serializable data object; it holds no state and has one instance.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object RideSharePickUpListScreenRoute
