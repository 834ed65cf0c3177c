/*
 * Fieldless serializable singleton; every reference points to the same single instance.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object SplashScreenRoute
