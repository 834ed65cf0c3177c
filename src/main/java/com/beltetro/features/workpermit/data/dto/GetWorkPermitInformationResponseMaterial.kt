/*
 * Describes one entry in a work permit's materials list as Gson parses it, with "created_at"
 * mapped to createdAt.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

data class GetWorkPermitInformationResponseMaterial(
    @SerializedName("created_at")
    val createdAt: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val quantity: String? = null,
    val status: Int? = null,
    val unit: String? = null
)
