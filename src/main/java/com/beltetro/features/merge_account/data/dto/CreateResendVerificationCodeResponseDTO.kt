/*
 * Reply body of the resend endpoint, carrying only a nullable message.
 */
package com.beltetro.features.merge_account.data.dto

data class CreateResendVerificationCodeResponseDTO(
	val message: String? = "",
)
