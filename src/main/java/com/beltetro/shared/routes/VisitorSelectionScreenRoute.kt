/*
 * Serializable singleton route that encodes no fields, so it carries no data with it.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object VisitorSelectionScreenRoute
