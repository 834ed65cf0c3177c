/*
 * Holds one tool or equipment line; quantity is text.
 */
package com.beltetro.features.workpermit.domain.model

data class ToolEquipment(
    val id: Int? = null,
    val name: String = "",
    val quantity: String = ""
)
