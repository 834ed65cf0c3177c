/*
 * Serializable singleton without properties, encoded as an empty structure with no values.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object UnblockPinScreenRootRoute
