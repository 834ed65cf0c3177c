/*
 * Gson maps one JSON row holding its list of elements.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

data class RowDto(
    @SerializedName("elements") val elements: List<ElementDto>
)
