/*
 * Holds one gate pass record decoded from JSON by Gson, with each snake_case key mapped to a
 * camelCase property through @SerializedName. Nested JSON becomes the property, user and
 * gatePassItem types, while dates and timestamps stay as raw strings.
 */
package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-arg constructor. A missing key
 * therefore keeps its default (empty string, 0, empty list or empty nested object), but an
 * explicit JSON null still leaves the property null.
 */
data class GetGatePassDetailsResponseDTO(
    @SerializedName("approval_status") val approvalStatus : String? = "",
    @SerializedName("approver") val approver : String? = "",
    @SerializedName("building") val building : String? = "",
    @SerializedName("created_at") val createdAt : String? = "",
    @SerializedName("date_from") val dateFrom : String? = "",
    @SerializedName("date_to") val dateTo : String? = "",
    @SerializedName("description") val description : String? = "",
    @SerializedName("gate_pass_item") val gatePassItem : List<GetGatePassDetailsResponseGatePassItem>? = listOf(),
    @SerializedName("id") val id : Int? = 0,
    @SerializedName("notes") val notes : String? = "",
    @SerializedName("property") val property : GetGatePassDetailsResponseProperty? = GetGatePassDetailsResponseProperty(),
    @SerializedName("purpose") val purpose : String? = "",
    @SerializedName("representative_contact") val representativeContact : String? = "",
    @SerializedName("representative_email") val representativeEmail : String? = "",
    @SerializedName("representative_name") val representativeName : String? = "",
    @SerializedName("request_id") val requestId : String? = "",
    @SerializedName("type") val type : String? = "",
    @SerializedName("unit") val unit : String? = "",
    @SerializedName("updated_at") val updatedAt : String? = "",
    @SerializedName("user") val user : GetGatePassDetailsResponseUser? = GetGatePassDetailsResponseUser()
)
