package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Groups all schedules sharing one sessionId. Gson leaves schedules null when the reply omits it,
 * so it is nullable.
 */
data class ScheduleItemDto(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("schedules") val schedules: List<ScheduleDto>? = emptyList()
)
