/*
 * Serializable singleton route with no arguments, so it encodes no fields and carries no data with
 * it.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object WorkPermitFormScreenRoute
