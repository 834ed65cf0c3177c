/*
 * Describes a user's device by nullable token, operating system and version strings.
 */
package com.beltetro.features.user.domain.model

data class UserDevice(
    val token: String?,
    val os: String?,
    val version: String?,
)
