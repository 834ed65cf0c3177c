/*
 * Gson model of one entry history record, with each property bound to its snake_case JSON key
 * through SerializedName.
 */
package com.beltetro.features.electronic_history.data.dto

import com.google.gson.annotations.SerializedName

data class ElectronicHistoryItemDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("resident_image_url")
    val residentImageUrl: String,

    @SerializedName("resident_full_name")
    val residentFullName: String,

    @SerializedName("resident_email")
    val residentEmail: String,

    @SerializedName("resident_property")
    val residentProperty: String,

    @SerializedName("resident_building")
    val residentBuilding: String,

    @SerializedName("resident_unit")
    val residentUnit: String,

    @SerializedName("resident_type")
    val residentType: String,

    @SerializedName("entry_date")
    val entryDate: String,

    @SerializedName("entry_time")
    val entryTime: String,

    @SerializedName("property")
    val property: String,

    @SerializedName("building")
    val building: String,

    @SerializedName("amenity")
    val amenity: String,

    @SerializedName("personnel_last_name")
    val personnelLastName: String?,

    @SerializedName("personnel_first_name")
    val personnelFirstName: String?,

)
