/*
 * Domain model for a payment receipt, holding only a nullable id that defaults to zero.
 */
package com.beltetro.features.billspayment.domain.model

data class PaymentReceipt  (
    val id: Int? = 0
)
