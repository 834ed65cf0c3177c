/*
 * Reply body of the send-code endpoint, carrying only a nullable message.
 */
package com.beltetro.features.merge_account.data.dto

data class CreateSendVerificationCodeResponseDTO(
	val message: String? = "",
)
