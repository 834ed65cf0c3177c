/*
 * Turns the registration details gathered by the stepper into the register-user request,
 * encrypting most personal and location fields through the injected EncryptionHelper. The Module
 * in this feature hands this mapper to RegistrationRepositoryImpl, so repository calls that use it
 * send the encrypted values.
 */
package com.beltetro.features.registration.data.mapper

import com.beltetro.features.registration.data.dto.RegisterUserRequestDTO
import com.beltetro.features.registration.domain.model.RegistrationDetails
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.EncryptionHelper
import javax.inject.Inject

class RegisterUserRequestMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper
): BaseMapper<RegistrationDetails, RegisterUserRequestDTO> {
    override fun map(params: RegistrationDetails): RegisterUserRequestDTO {
        // residentTypeCode and userType are copied as plain text; every other string field below
        // is encrypted.
        val residentTypeCode = params.residentTypeCode
        val buildingCode = encryptionHelper.encrypt(params.buildingCode)
        val propertyCode = encryptionHelper.encrypt(params.propertyCode)
        // userType defaults to an empty string in RegistrationDetails, so it is sent empty unless
        // the caller set it.
        val userType = params.userType

        val unitCode = encryptionHelper.encrypt(params.unitCode)
        val firstName = encryptionHelper.encrypt(params.firstName)
        // A null middle name skips encryption and yields an unencrypted empty string; pin below
        // follows the same rule.
        val middleName = params.middleName?.let {
            encryptionHelper.encrypt(it)
        } ?: ""
        val lastName = encryptionHelper.encrypt(params.lastName)
        val emailAddress = encryptionHelper.encrypt(params.emailAddress)
        val username = encryptionHelper.encrypt(params.username)
        val mobileNumber = encryptionHelper.encrypt(params.mobileNumber)
        val password = encryptionHelper.encrypt(params.password)
        val pin = params.pinCode?.let {
            encryptionHelper.encrypt(it)
        } ?: ""

        // accountId is always 1 and profilePhoto always empty, whatever the input.
        return RegisterUserRequestDTO(
            accountId = 1,
            building = buildingCode,
            email = emailAddress,
            username = username,
            mobileNumber = mobileNumber,
            password = password,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            pin = pin,
            profilePhoto = "",
            propertyCode = propertyCode,
            residentType = residentTypeCode,
            unit = unitCode,
            userType = userType
        )
    }

}
