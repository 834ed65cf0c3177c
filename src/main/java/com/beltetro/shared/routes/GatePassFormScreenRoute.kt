/*
 * Serializable data object route that takes no arguments and has no state.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object GatePassFormScreenRoute
