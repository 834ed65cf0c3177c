/*
 * First-send reply carrying one nullable message that defaults to empty.
 */
package com.beltetro.features.change_email_address.data.dto

data class CreateChangeEmailAddressSendVerificationCodeResponseDTO(
    val message : String? =""
)
