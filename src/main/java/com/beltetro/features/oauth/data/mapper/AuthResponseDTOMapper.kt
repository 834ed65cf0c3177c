package com.beltetro.features.oauth.data.mapper

import com.beltetro.features.oauth.data.dto.AuthResponseDTO
import com.beltetro.features.oauth.domain.model.OAuth

/**
 * Maps the token grant DTO to its domain form.
 */
fun AuthResponseDTO.mapToDomainModel(): OAuth = OAuth(
    accessToken = accessToken,
    expiresIn = expiresIn,
    jti = jti,
    refreshToken = refreshToken,
    scope = scope,
    tokenType = tokenType
)
