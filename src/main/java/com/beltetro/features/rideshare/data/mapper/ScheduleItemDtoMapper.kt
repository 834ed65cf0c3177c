/*
 * Maps schedule responses, reusing the pickup-time and shuttle mappers defined in the booking
 * mapper file.
 */
package com.beltetro.features.rideshare.data.mapper

import com.beltetro.features.rideshare.data.dto.ScheduleDto
import com.beltetro.features.rideshare.data.dto.ScheduleItemDto
import com.beltetro.features.rideshare.domain.model.Schedule
import com.beltetro.features.rideshare.domain.model.ScheduleItem

fun ScheduleDto.mapToDomainModel() = Schedule(
    tripId = tripId,
    tripStartDate = tripStartDate,
    bookedPassengers = bookedPassengers,
    pickupTime = pickupTime.mapToDomainModel(),
    route = route,
    shuttle = shuttle.mapToDomainModel()
)

/**
 * orEmpty turns a null schedules list into an empty one, so ScheduleItem always receives a list.
 */
fun ScheduleItemDto.mapToDomainModel() = ScheduleItem(
    sessionId = this.sessionId,
    schedules = this.schedules.orEmpty().map { it.mapToDomainModel() }
)
