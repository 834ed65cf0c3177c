/*
 * Verify request body, adding a code to the action and email fields.
 */
package com.beltetro.features.merge_account.data.dto

data class CreateVerifyVerificationCodeRequestDTO(
	val action: String? = "",
	val code: String? = "",
	val email: String? = "",
)
