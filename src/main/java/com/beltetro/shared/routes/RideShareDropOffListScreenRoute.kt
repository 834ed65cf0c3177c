/*
 * Serializable data object carrying no arguments; its one instance is reused everywhere.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object RideShareDropOffListScreenRoute
