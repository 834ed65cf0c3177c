/*
 * Declares a serializable data class; equality and encoding depend only on integer id.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class BillsPaymentDetailsScreenRoute(
    val id: Int
)
