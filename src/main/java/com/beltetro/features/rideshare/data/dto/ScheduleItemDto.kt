package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Groups all schedules sharing one sessionId; schedules defaults to an empty list.
 */
data class ScheduleItemDto(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("schedules") val schedules: List<ScheduleDto> = emptyList()
)
