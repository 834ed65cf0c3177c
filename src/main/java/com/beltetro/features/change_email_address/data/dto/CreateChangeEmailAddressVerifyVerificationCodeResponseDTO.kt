/*
 * Response body for code verification, holding one nullable message.
 */
package com.beltetro.features.change_email_address.data.dto

data class CreateChangeEmailAddressVerifyVerificationCodeResponseDTO(
    val message: String? = ""
)
