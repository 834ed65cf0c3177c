/*
 * Serializable route carrying one Int gatePassId; generated equals and copy work on that id.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class GatePassDetailsScreenRoute(
    val gatePassId: Int
)
