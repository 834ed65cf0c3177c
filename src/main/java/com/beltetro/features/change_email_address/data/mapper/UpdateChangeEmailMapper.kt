/*
 * Converts the email update response into ChangeEmailAddress by copying only its message, so a
 * null message stays null and other fields keep their declared defaults.
 */
package com.beltetro.features.change_email_address.data.mapper

import com.beltetro.features.change_email_address.data.dto.UpdateChangeEmailAddressResponseDTO
import com.beltetro.features.change_email_address.domain.model.ChangeEmailAddress
import com.beltetro.shared.base.BaseMapper

import javax.inject.Inject

class UpdateChangeEmailMapper @Inject constructor() :
    BaseMapper<UpdateChangeEmailAddressResponseDTO, ChangeEmailAddress> {
    override fun map(params: UpdateChangeEmailAddressResponseDTO): ChangeEmailAddress {
        return ChangeEmailAddress(message = params.message)
    }
}
