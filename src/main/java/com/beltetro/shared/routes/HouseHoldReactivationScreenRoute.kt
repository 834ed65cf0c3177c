/*
 * Stateless serializable data object; equality compares by type because only one instance exists.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object HouseHoldReactivationScreenRoute
