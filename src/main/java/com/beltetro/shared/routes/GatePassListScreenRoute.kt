/*
 * Serializable singleton route without fields, so it needs no arguments when built.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object GatePassListScreenRoute
