/*
 * Describes one entry in a work permit's tools list as Gson parses it; unlike a material, it has
 * no unit field.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

data class GetWorkPermitInformationResponseTool(
    @SerializedName("created_at")
    val createdAt: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val quantity: String? = null,
    val status: Int? = null
)
