/*
 * Declares the Retrofit endpoints for merging user accounts, each a suspending POST that
 * serializes one request DTO into the body and wraps the reply in Response. Because Response is
 * returned, HTTP error statuses come back as values rather than exceptions, so callers must check
 * isSuccessful and handle a possibly null body. Every request carries an email, which ties the
 * send, verify, confirm and resend calls together.
 */
package com.beltetro.features.merge_account.data.datasource

import com.beltetro.features.merge_account.data.dto.CreateConfirmMergingRequestDTO
import com.beltetro.features.merge_account.data.dto.CreateConfirmMergingResponseDTO
import com.beltetro.features.merge_account.data.dto.CreateResendVerificationCodeRequestDTO
import com.beltetro.features.merge_account.data.dto.CreateResendVerificationCodeResponseDTO
import com.beltetro.features.merge_account.data.dto.CreateSendVerificationCodeRequestDTO
import com.beltetro.features.merge_account.data.dto.CreateSendVerificationCodeResponseDTO
import com.beltetro.features.merge_account.data.dto.CreateVerifyVerificationCodeRequestDTO
import com.beltetro.features.merge_account.data.dto.CreateVerifyVerificationCodeResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MergeAccountService {
	/**
	 * The leading slash makes this path resolve against the host root of the base URL, dropping
	 * any path the base URL has.
	 */
	@POST("/api/user/merge-account/send-code")
	suspend fun createSendMergeAccountVerificationCode(
		@Body body: CreateSendVerificationCodeRequestDTO
	): Response<CreateSendVerificationCodeResponseDTO>


	@POST("/api/user/merge-account/verify")
	suspend fun createVerifyVerificationCode(
		@Body body: CreateVerifyVerificationCodeRequestDTO
	): Response<CreateVerifyVerificationCodeResponseDTO>


	@POST("/api/user/merge-account/confirm")
	suspend fun createConfirmMerging(
		@Body body: CreateConfirmMergingRequestDTO
	): Response<CreateConfirmMergingResponseDTO>


	@POST("/api/user/merge-account/resend-code")
	suspend fun createResendVerificationCode(
		@Body body: CreateResendVerificationCodeRequestDTO
	): Response<CreateResendVerificationCodeResponseDTO>

}
