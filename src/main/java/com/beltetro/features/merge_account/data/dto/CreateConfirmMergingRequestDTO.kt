/*
 * Confirm request body; nullable fields default to empty string and false.
 */
package com.beltetro.features.merge_account.data.dto

data class CreateConfirmMergingRequestDTO(
	val email: String? = "",
	val is_agree: Boolean? = false,
)
