/*
 * Argument-free serializable singleton route, a separate type from VisitorRegistrationMainRoute
 * even though the names are close.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object VisitorRegistrationMainScreenRoute
