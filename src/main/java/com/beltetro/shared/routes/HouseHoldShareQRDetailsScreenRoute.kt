/*
 * Serializable singleton with no properties; it serializes with no fields to encode.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object HouseHoldShareQRDetailsScreenRoute
