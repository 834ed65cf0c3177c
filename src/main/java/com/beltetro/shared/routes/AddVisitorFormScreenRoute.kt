/*
 * Declares a serializable data object; being a singleton, it has no properties to encode.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object AddVisitorFormScreenRoute
