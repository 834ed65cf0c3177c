/*
 * Serializable route object with no arguments; data object supplies equals, hashCode and toString.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object GatePassMainScreenRoute
