/*
 * Converts registration details into a create-user request, copying the values as given with no
 * encryption step.
 */
package com.beltetro.features.registration.data.mapper

import com.beltetro.features.registration.data.dto.CreateNewUserRequestDTO
import com.beltetro.features.registration.domain.model.RegistrationDetails

/**
 * id is always 1 and userType always "USER_NEW"; a null middleName or pinCode becomes an empty
 * string, and password_password2 is always empty.
 */
fun RegistrationDetails.toDTO() = CreateNewUserRequestDTO(
    id = 1,
    buildingCode = buildingCode,
    emailAddress = emailAddress,
    firstName = firstName,
    lastName = lastName,
    middleName = middleName ?: "",
    mobileNumber = mobileNumber,
    password = password,
    pinCode = pinCode ?: "",
    password_password2 = "",
    propertyCode = propertyCode,
    residentTypeCode = residentTypeCode,
    unitCode = unitCode,
    userType = "USER_NEW",
    username = username,
)
