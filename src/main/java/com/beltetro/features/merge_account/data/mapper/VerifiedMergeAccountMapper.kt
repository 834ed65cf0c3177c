/*
 * Turns the server's verification-code response into a MergeAccount domain model. The username and
 * e-mail are decrypted through the injected EncryptionHelper, and the property and unit values are
 * wrapped in their string-list representations.
 */
package com.beltetro.features.merge_account.data.mapper

import com.beltetro.features.merge_account.data.dto.CreateVerifyVerificationCodeResponseDTO
import com.beltetro.features.merge_account.domain.model.MergeAccount
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.EncryptionHelper

import javax.inject.Inject

class VerifiedMergeAccountMapper @Inject constructor(
    private val encryptionHelper: EncryptionHelper
) : BaseMapper<CreateVerifyVerificationCodeResponseDTO, MergeAccount>{
    override fun map(params: CreateVerifyVerificationCodeResponseDTO): MergeAccount {
        // A null username or e-mail stays null and never reaches decrypt, so the model can carry
        // null contact fields.
        val username = params.username?.let { encryptionHelper.decrypt(it) }
        val emailAddress = params.email?.let { encryptionHelper.decrypt(it) }
        // Property and unit are wrapped without decryption.
        val property = PropertyRepresentation.PropertyStringList(params.property)
        val unit = UnitRepresentation.UnitStringList(params.unit)

        return MergeAccount(
            emailAddress = emailAddress,
            username = username,
            property = property,
            unit = unit
        )
    }
}
