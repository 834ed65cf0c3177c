/*
 * One item listed on a gate pass, with its quantity kept as text.
 */
package com.beltetro.features.gatepass.domain.model

data class GatePassAttachment(
    val name: String = "",
    val quantity: String = "",
    val remarks: String = "",
    val imageUrl: String? = null,
)
