/*
 * Serializable route that carries a whole Visitor, so Visitor must itself be serializable for this
 * to compile.
 */
package com.beltetro.shared.routes

import com.beltetro.features.visitor_management.domain.model.Visitor
import kotlinx.serialization.Serializable

@Serializable
data class VisitorDetailsScreenRoute(val visitor: Visitor)
