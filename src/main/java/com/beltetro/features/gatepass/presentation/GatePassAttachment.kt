/*
 * Holds one attachment row; text fields default to empty, and the image URL defaults to absent.
 */
package com.beltetro.features.gatepass.presentation

data class GatePassAttachment(
    val name: String = "",
    val quantity: String = "",
    val remarks: String = "",
    val imageUrl: String? = null
)
