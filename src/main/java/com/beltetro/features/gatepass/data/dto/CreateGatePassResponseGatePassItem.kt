/*
 * Holds one entry of the response's gate_pass_item array, with Gson mapping each snake_case key to
 * a property.
 */
package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * image_urls stays one raw string. Absent keys keep the empty-string or zero defaults, but JSON
 * nulls become null.
 */
data class CreateGatePassResponseGatePassItem(
    @SerializedName("approval_status")
    val approvalStatus: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("image_urls")
    val imageUrls: String? = "",
    @SerializedName("item")
    val item: String? = "",
    @SerializedName("quantity")
    val quantity: Int? = 0,
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("request_id")
    val requestId: String? = ""
)
