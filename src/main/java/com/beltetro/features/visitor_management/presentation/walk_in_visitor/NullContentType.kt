/*
 * Supplies a content-type lambda that yields null for every visitor.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import com.beltetro.features.visitor_management.domain.model.Visitor

private val NullContentType: (Visitor) -> Nothing? = { null }
