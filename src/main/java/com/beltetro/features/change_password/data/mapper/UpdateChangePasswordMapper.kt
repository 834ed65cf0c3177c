/*
 * Converts a ChangePassword model into the request DTO that ChangePasswordService takes. It
 * encrypts the password with the injected helper and passes the email through unchanged.
 */
package com.beltetro.features.change_password.data.mapper

import com.beltetro.features.change_password.data.dto.UpdateChangePasswordRequestDTO
import com.beltetro.features.change_password.domain.model.ChangePassword
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.EncryptionHelper

import javax.inject.Inject

class UpdateChangePasswordMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper
) : BaseMapper<ChangePassword, UpdateChangePasswordRequestDTO> {
    /**
     * Both fields must be non-null, because the !! assertions throw NullPointerException before
     * any encryption if either one is missing.
     */
    override fun map(params: ChangePassword): UpdateChangePasswordRequestDTO {
        return UpdateChangePasswordRequestDTO(
            email = params.email!!,
            new_password = encryptionHelper.encrypt(params.password!!)
        )
    }
}
