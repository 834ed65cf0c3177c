package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/* ─── Get Route polyline ─── */
data class RouteDto(
    @SerializedName("overview_polyline") val overviewPolyline: OverviewPolylineDto
)
