/*
 * Serializable singleton route with no arguments, so its encoded form carries no fields.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object GCashScreenRoute
