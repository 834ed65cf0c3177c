package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * When a key is absent, id and quantity default to 0, so a missing quantity looks the same as a
 * real zero. image_urls arrives as one string, not a list.
 */
data class GetPageableGatepassGatePassItem(
    @SerializedName("approval_status") val approvalStatus : String? = "",
    @SerializedName("created_at") val createdAt : String? = "",
    @SerializedName("description") val description : String? = "",
    @SerializedName("id") val id : Int? = 0,
    @SerializedName("image_urls") val imageUrls : String? = "",
    @SerializedName("item") val item : String? = "",
    @SerializedName("quantity") val quantity : Int? = 0,
    @SerializedName("remarks") val remarks : String? = "",
    @SerializedName("request_id") val requestId : String? = ""
)
