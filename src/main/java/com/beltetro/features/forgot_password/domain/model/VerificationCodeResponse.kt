/*
 * Domain copy of VerificationCodeDto with the same fields and types, filled by mapToDomainModel;
 * the timestamps stay raw strings.
 */
package com.beltetro.features.forgot_password.domain.model

import com.beltetro.features.forgot_password.data.dto.CreatedByDto

data class VerificationCodeResponse(
    val id: Int,
    val status: Int,
    val email: String,
    val code: String,
    val expiration: String,
    val action: String,
    val updatedBy: String?,
    val createdBy: CreatedByDto,
    val createdAt: String,
    val updatedAt: String?
)
