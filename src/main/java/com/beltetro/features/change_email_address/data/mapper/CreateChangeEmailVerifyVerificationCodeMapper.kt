/*
 * Turns a verify-code response into the domain ChangeEmailAddress model by copying only its
 * message.
 */
package com.beltetro.features.change_email_address.data.mapper

import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressVerifyVerificationCodeResponseDTO
import com.beltetro.features.change_email_address.domain.model.ChangeEmailAddress
import com.beltetro.shared.base.BaseMapper

import javax.inject.Inject

class CreateChangeEmailVerifyVerificationCodeMapper @Inject constructor() :
    BaseMapper<CreateChangeEmailAddressVerifyVerificationCodeResponseDTO, ChangeEmailAddress> {
    override fun map(params: CreateChangeEmailAddressVerifyVerificationCodeResponseDTO): ChangeEmailAddress {
        // A null message passes through as null; every other model field keeps the default
        // ChangeEmailAddress declares.
        return ChangeEmailAddress(message = params.message)
    }
}
