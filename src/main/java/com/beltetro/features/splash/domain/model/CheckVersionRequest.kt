/*
 * Platform and app version for the version check, with fixed defaults.
 */
package com.beltetro.features.splash.domain.model

data class CheckVersionRequest(
    val os: String = "android",
    val version: String = "4.2.1",
)
