/*
 * Request body for switching units; Gson writes residentType under the key resident_type.
 */
package com.beltetro.features.profile.domain.model

import com.google.gson.annotations.SerializedName

data class SwitchUnitRequest(
    val building: String,
    val property: String,
    @SerializedName("resident_type")
    val residentType: String,
    val unit: String
)
