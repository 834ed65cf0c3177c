/*
 * Gson model of a property unit record that nests a PropertyDto for its property; all fields are
 * nullable, so missing keys come through as null.
 */
package com.beltetro.features.login.data.dto

import com.google.gson.annotations.SerializedName

data class PropertyUnitDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("property") val property: PropertyDto?,
    @SerializedName("building") val building: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("unit_name") val unitName: String?,
    @SerializedName("is_tenant") val isTenant: Boolean?,
    @SerializedName("leasing_start_date") val leasingStartDate: String?,
    @SerializedName("leasing_end_date") val leasingEndDate: String?,
    @SerializedName("resident_type") val residentType: String?,
    @SerializedName("user_type") val userType: String?
)
