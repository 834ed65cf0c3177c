/*
 * Declares a serializable singleton data object with no properties, so it carries no state.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object AddUnitScreenRoute
