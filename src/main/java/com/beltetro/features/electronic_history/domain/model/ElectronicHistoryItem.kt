/*
 * Immutable record of one entry, pairing the resident's details with the entry's date, time,
 * property, building and amenity; both personnel names may be null.
 */
package com.beltetro.features.electronic_history.domain.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates its encoder and decoder; entry date and time stay plain strings,
 * not parsed types.
 */
@Serializable
data class ElectronicHistoryItem(
    val id: Int,
    val residentImageUrl: String,
    val residentFullName: String,
    val residentEmail: String,
    val residentProperty: String,
    val residentBuilding: String,
    val residentUnit: String,
    val residentType: String,
    val entryDate: String,
    val entryTime: String,
    val property: String,
    val building: String,
    val amenity: String,
    val personnelLastName: String?,
    val personnelFirstName: String?
)
