/*
 * Serializable route that carries only an Int work permit id, not the whole permit record.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class WorkPermitDetailsScreenRoute(val workPermitId: Int)
