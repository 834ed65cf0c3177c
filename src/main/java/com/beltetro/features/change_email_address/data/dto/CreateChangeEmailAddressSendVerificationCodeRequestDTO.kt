/*
 * First-send request body with nullable action and email, each defaulting empty.
 */
package com.beltetro.features.change_email_address.data.dto

data class CreateChangeEmailAddressSendVerificationCodeRequestDTO(
    val action : String? =""  , val email : String? =""
)
