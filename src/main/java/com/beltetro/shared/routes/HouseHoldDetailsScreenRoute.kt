/*
 * Serializable value type carrying one Int householdId; the data class supplies equality, hashCode
 * and copy.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class HouseHoldDetailsScreenRoute(val householdId: Int)
