/*
 * Gson target for a distance-matrix reply: its rows and overall status string.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

data class DistanceMatrixDto(
    @SerializedName("rows")
    val rows: List<RowDto>,

    @SerializedName("status")
    val status: String
)
