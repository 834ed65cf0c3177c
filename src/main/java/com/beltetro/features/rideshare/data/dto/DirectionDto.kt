/*
 * Gson target for a directions reply: a status string and a route list.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

data class DirectionDto(
    @SerializedName("status")
    val status: String,

    @SerializedName("routes")
    val routes: List<RouteDto> = emptyList()
)
