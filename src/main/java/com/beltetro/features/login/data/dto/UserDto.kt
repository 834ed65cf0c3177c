/*
 * Holds a user record read from JSON, where each SerializedName annotation ties a snake_case key
 * to a camelCase property so Gson can fill fields by key; nested property units arrive as a list
 * of PropertyUnitDto.
 */
package com.beltetro.features.login.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Id and text fields are nullable so null values can be held, while the flags and merging status
 * are non-null primitives; propertyUnits defaults to an empty list when the Kotlin constructor is
 * called without it.
 */
data class UserDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("profile_photo") val profilePhoto: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("property_code") val propertyCode: String?,
    @SerializedName("property") val property: String?,
    @SerializedName("building") val building: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("resident_type") val residentType: String?,
    @SerializedName("user_type") val userType: String?,
    @SerializedName("mobile_number") val mobileNumber: String?,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("is_blocked") val isBlocked: Boolean,
    @SerializedName("is_pin_set") val isPinSet: Boolean,
    @SerializedName("has_deactivation_request") val hasDeactivationRequest: Boolean,
    @SerializedName("is_merge_notification_on") val isMergeNotificationOn: Boolean,
    @SerializedName("merging_status") val mergingStatus: Int,
    @SerializedName("device_token") val deviceToken: String?,
    @SerializedName("os") val os: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("property_units") val propertyUnits: List<PropertyUnitDto> = emptyList(),
)
