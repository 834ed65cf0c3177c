package com.beltetro.features.change_email_address.data.mapper

import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressSendVerificationCodeRequestDTO
import com.beltetro.features.change_email_address.domain.model.ChangeEmailAddress
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.EncryptionHelper

import javax.inject.Inject

class CreateChangeEmailSendVerificationCodeMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper
) : BaseMapper<ChangeEmailAddress, CreateChangeEmailAddressSendVerificationCodeRequestDTO> {
    override fun map(params: ChangeEmailAddress): CreateChangeEmailAddressSendVerificationCodeRequestDTO {
        // Requires a non-null params.email; it is encrypted before leaving the device, and action
        // stays CHANGE_EMAIL so the server treats it as an email change.
        return CreateChangeEmailAddressSendVerificationCodeRequestDTO(
            action = "CHANGE_EMAIL",
            email = encryptionHelper.encrypt(params.email!!),
        )
    }
}
