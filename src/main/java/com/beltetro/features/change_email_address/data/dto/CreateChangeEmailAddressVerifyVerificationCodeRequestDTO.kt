/*
 * Verify request body pairing the code with action and email, all defaulting empty.
 */
package com.beltetro.features.change_email_address.data.dto

data class CreateChangeEmailAddressVerifyVerificationCodeRequestDTO(
    val action : String? ="",
    val code : String? ="",
    val email : String? =""
)
