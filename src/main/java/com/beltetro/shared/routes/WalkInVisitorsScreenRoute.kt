/*
 * Argument-free serializable data object route that carries no fields and has value equality and a
 * readable toString.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object WalkInVisitorsScreenRoute
