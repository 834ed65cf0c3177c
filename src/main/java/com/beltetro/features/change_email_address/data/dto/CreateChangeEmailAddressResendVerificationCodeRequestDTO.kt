/*
 * Resend request body whose action and email both default to empty strings.
 */
package com.beltetro.features.change_email_address.data.dto

data class CreateChangeEmailAddressResendVerificationCodeRequestDTO(
    val action : String? ="",
    val email : String? =""
)
