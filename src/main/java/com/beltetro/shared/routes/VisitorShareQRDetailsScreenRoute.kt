/*
 * Serializable singleton route with no arguments; every reference is to the same single instance.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object VisitorShareQRDetailsScreenRoute
