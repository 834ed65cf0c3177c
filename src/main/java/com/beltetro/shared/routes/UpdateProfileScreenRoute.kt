/*
 * Serializable data object with no fields; equality and hashCode need no state.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object UpdateProfileScreenRoute
