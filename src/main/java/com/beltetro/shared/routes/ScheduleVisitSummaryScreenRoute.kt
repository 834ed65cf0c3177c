/*
 * Serializable data object carrying no state; its one instance is always equal to itself.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ScheduleVisitSummaryScreenRoute
