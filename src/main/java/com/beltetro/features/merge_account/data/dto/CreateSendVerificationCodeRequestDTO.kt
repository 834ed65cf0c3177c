/*
 * Send-code request body, with the same action and email shape as resend.
 */
package com.beltetro.features.merge_account.data.dto

data class CreateSendVerificationCodeRequestDTO(
	val action: String? = "",
	val email: String? = "",
)
