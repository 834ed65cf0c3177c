/*
 * Gson request body for creating a gate pass; it maps camelCase properties to snake_case JSON
 * keys.
 */
package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string or empty list, so an unset field is sent as empty rather
 * than omitted; an explicit null is dropped under Gson's default settings.
 */
data class CreateGatePassRequestDTO(
    @SerializedName("date_from")
    val dateFrom: String? = "",
    @SerializedName("date_to")
    val dateTo: String? = "",
    @SerializedName("gate_pass_item")
    val gatePassItem: List<CreateGatePassRequestGatePassItem>? = emptyList(),
    @SerializedName("property_code")
    val propertyCode: String? = "",
    @SerializedName("purpose")
    val purpose: String? = "",
    @SerializedName("representative_contact")
    val representativeContact: String? = "",
    @SerializedName("representative_email")
    val representativeEmail: String? = "",
    @SerializedName("representative_name")
    val representativeName: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("unit_code")
    val unitCode: String? = ""
)
