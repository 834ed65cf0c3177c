/*
 * Groups schedules under a session id, with schedules defaulting to an empty list.
 */
package com.beltetro.features.rideshare.domain.model

data class ScheduleItem(
    val sessionId: String,
    val schedules: List<Schedule> = emptyList()
)
