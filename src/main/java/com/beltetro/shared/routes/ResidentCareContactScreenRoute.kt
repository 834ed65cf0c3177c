/*
 * Serializable data object route that holds no state and takes no arguments.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ResidentCareContactScreenRoute
