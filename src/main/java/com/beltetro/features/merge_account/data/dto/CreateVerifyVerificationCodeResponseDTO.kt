/*
 * Verify reply with account email, id, username, and non-nullable property and unit lists.
 */
package com.beltetro.features.merge_account.data.dto

data class CreateVerifyVerificationCodeResponseDTO(
	val email: String? = "",
	val id: Int? = 0,
	val property: List<String> = listOf(),
	val unit: List<String> = listOf(),
	val username: String? = "",
)
