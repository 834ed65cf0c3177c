/*
 * Resend request body naming the action and email, both nullable.
 */
package com.beltetro.features.merge_account.data.dto

data class CreateResendVerificationCodeRequestDTO(
	val action: String? = "",
	val email: String? = "",
)
