/*
 * Returns a new request of the same DTO type in which the email and the username have each been
 * passed through the injected EncryptionHelper, so plain values go in and encrypted ones come out.
 */
package com.beltetro.features.registration.data.mapper

import com.beltetro.features.registration.data.dto.CheckExistingEmailAndUsernameRequestDTO
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.EncryptionHelper
import javax.inject.Inject

class CheckExistingEmailAndUsernameMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper
): BaseMapper<CheckExistingEmailAndUsernameRequestDTO, CheckExistingEmailAndUsernameRequestDTO> {
    override fun map(params: CheckExistingEmailAndUsernameRequestDTO): CheckExistingEmailAndUsernameRequestDTO {
        return CheckExistingEmailAndUsernameRequestDTO(
            email = encryptionHelper.encrypt(params.email),
            username = encryptionHelper.encrypt(params.username)
        )
    }
}
