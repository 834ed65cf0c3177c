/*
 * Serializable singleton route with no arguments; as a data object it has value equality and a
 * readable toString.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object VisitorRegistrationMainRoute
