/*
 * No-argument route declared as a serializable data object, so only one instance exists.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object ProfileScreenRoute
