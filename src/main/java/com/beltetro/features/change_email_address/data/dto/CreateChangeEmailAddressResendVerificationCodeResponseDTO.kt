/*
 * Resend reply carrying one nullable message that defaults to empty.
 */
package com.beltetro.features.change_email_address.data.dto

data class CreateChangeEmailAddressResendVerificationCodeResponseDTO(
    val message : String? =""
)
