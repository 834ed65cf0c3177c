/*
 * Field-free serializable singleton; as a data object, its toString prints just its name.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object HouseHoldLandingScreenRoute
