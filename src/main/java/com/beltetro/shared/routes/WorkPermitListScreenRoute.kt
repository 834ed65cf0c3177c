/*
 * Argument-free serializable singleton route; as a data object it gives one shared instance with a
 * readable toString.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object WorkPermitListScreenRoute
