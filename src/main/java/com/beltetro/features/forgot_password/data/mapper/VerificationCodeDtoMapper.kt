/*
 * Copies every field of a VerificationCodeDto into a VerificationCodeResponse unchanged, with no
 * checks or parsing; createdBy is passed as the same CreatedByDto object, so the domain model
 * still holds a data-layer type.
 */
package com.beltetro.features.forgot_password.data.mapper

import com.beltetro.features.forgot_password.data.dto.VerificationCodeDto
import com.beltetro.features.forgot_password.domain.model.VerificationCodeResponse

fun VerificationCodeDto.mapToDomainModel(): VerificationCodeResponse = VerificationCodeResponse(
    id = this.id,
    status = this.status,
    email = this.email,
    code = this.code,
    expiration = this.expiration,
    action = this.action,
    updatedBy = this.updatedBy,
    createdBy = this.createdBy,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt
)
