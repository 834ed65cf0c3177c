/*
 * Serializable singleton with no fields, so it encodes without any arguments.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ScheduleVisitScreenRoute
