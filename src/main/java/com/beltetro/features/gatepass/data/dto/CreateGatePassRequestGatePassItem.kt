/*
 * One item line inside a gate-pass creation request; imageUrls is a single string, and quantity
 * defaults to zero.
 */
package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

data class CreateGatePassRequestGatePassItem(
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("image_urls")
    val imageUrls: String? = "",
    @SerializedName("item")
    val item: String? = "",
    @SerializedName("quantity")
    val quantity: Int? = 0
)
