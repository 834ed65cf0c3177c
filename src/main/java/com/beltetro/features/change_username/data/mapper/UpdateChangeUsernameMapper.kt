/*
 * Turns a ChangeUsername model into the request body for the server, encrypting the username with
 * the injected EncryptionHelper before it is sent.
 */
package com.beltetro.features.change_username.data.mapper

import com.beltetro.features.change_username.data.dto.UpdateChangeUsernameRequestDTO
import com.beltetro.features.change_username.domain.model.ChangeUsername
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.EncryptionHelper

import javax.inject.Inject

class UpdateChangeUsernameMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper
) : BaseMapper<ChangeUsername, UpdateChangeUsernameRequestDTO> {

    /**
     * Throws a NullPointerException when params.username is null; an empty string still goes to
     * encrypt unchanged.
     */
    override fun map(params: ChangeUsername): UpdateChangeUsernameRequestDTO =
        UpdateChangeUsernameRequestDTO(
            username = encryptionHelper.encrypt(params.username!!),
        )

}
