/*
 * Serializable singleton holding no state, so each reference points to the same instance.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object HouseHoldMainRoute
