package com.beltetro.features.change_email_address.data.mapper

import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressResendVerificationCodeRequestDTO
import com.beltetro.features.change_email_address.domain.model.ChangeEmailAddress
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.EncryptionHelper

import javax.inject.Inject

class CreateChangeEmailResendVerificationCodeMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper
) : BaseMapper<ChangeEmailAddress, CreateChangeEmailAddressResendVerificationCodeRequestDTO> {
    override fun map(params: ChangeEmailAddress): CreateChangeEmailAddressResendVerificationCodeRequestDTO {
        // params.email must be non-null, or the !! throws NullPointerException. The address is
        // sent encrypted, with the request action fixed to CHANGE_EMAIL.
        return CreateChangeEmailAddressResendVerificationCodeRequestDTO(
            action = "CHANGE_EMAIL",
            email = encryptionHelper.encrypt(params.email!!),
        )
    }
}
