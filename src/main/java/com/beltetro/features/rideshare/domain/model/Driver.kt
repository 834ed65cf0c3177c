/*
 * Describes a driver as a kotlinx-serializable record, where the contact number is the only field
 * that may be null.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Driver (
    val id: Int,
    val driverFirstName: String,
    val driverLastName: String,
    val driverPicture: String,
    val driverContactNumber: String?
)
