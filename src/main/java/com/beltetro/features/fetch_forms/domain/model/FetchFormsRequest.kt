/*
 * Body posted to the fetch-forms endpoint. Each field defaults to an empty string and is sent
 * under the snake_case name in its annotation.
 */
package com.beltetro.features.fetch_forms.domain.model

import com.google.gson.annotations.SerializedName

data class FetchFormsRequest(
    @SerializedName("building_code")
    val buildingCode: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("resident_type")
    val residentType: String = "",
    @SerializedName("user_type")
    val userType: String = "",
    @SerializedName("property_code")
    val propertyCode: String = "",
    @SerializedName("email")
    val emailAddress: String = ""
)
