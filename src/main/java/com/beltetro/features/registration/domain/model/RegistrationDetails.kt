package com.beltetro.features.registration.domain.model

/**
 * Model of data needed by the different screens of registration stepper
 */

data class RegistrationDetails(
    val residentTypeCode: String,
    val propertyCode: String,
    val buildingCode: String,
    val unitCode: String,
    val firstName: String,
    val middleName: String? = null,
    val lastName: String,
    val username: String,
    val emailAddress: String,
    val mobileNumber: String,
    val password: String,
    val pinCode: String? = null,
    val userType: String = ""
)
