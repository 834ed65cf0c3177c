/*
 * Reply body of the confirm endpoint, carrying only a nullable message.
 */
package com.beltetro.features.merge_account.data.dto

data class CreateConfirmMergingResponseDTO(
	val message: String? = "",
)
