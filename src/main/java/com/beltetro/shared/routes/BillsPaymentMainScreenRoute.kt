/*
 * Declares a serializable singleton data object whose serialized form holds no fields.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data object BillsPaymentMainScreenRoute
