/*
 * Describes a vehicle linked to a property unit, with audit fields.
 */
package com.beltetro.features.visitor_management.domain.model

/**
 * Every parameter has a default, so Vehicle() needs no arguments; only updatedBy and updatedAt are
 * nullable.
 */
data class Vehicle(
    val id: Int = 0,
    val plateNumber: String = "",
    val brand: String = "",
    val model: String = "",
    val color: String = "",
    val property: String = "",
    val building: String = "",
    val unit: String = "",
    val unitCode: String = "",
    val createdBy: String = "",
    val updatedBy: String? = null,
    val createdAt: String = "",
    val updatedAt: String? = null,
    val status: Int = 0
)
