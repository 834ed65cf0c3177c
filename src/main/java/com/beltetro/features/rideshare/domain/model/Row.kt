/*
 * Wraps a list of Element values, which may be empty.
 */
package com.beltetro.features.rideshare.domain.model

data class Row(
    val elements: List<Element>
)
