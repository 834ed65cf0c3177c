/*
 * Carries the fields for one bills payment; each is a nullable String defaulting to null, so
 * readers must handle any field being absent.
 */
package com.beltetro.features.billspayment.presentation.billspayment_details

data class BillsPaymentDetailsStateItem(
    val transactionId : String? = null,
    val customerNumber : String? = null,
    val paymentDate : String? = null,
    val propertyName : String? = null,
    val buildingName : String? = null,
    val unitName : String? = null,
    val paymentType : String? = null,
    val imageUrl : String? = null
)
