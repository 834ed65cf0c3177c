/*
 * Holds one bill or payment record in domain form, combining customer and amount fields with due
 * and payment dates and the property, building and unit it belongs to.
 */
package com.beltetro.features.billspayment.domain.model

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.models.DateRepresentation

/**
 * Every field is nullable yet defaulted, so a record can be built from partial data: strings
 * default to empty, numbers to zero, and dates and locations to null.
 */
data class BillsPayment(
    val id: Int? = 0,
    val transactionID: String? = "",
    val name: String? = "",
    val customerNumber: String? = "",
    val totalAmountDue: Double? = 0.0,
    val paymentDueDate: DateRepresentation? = null,
    val paymentDate: DateRepresentation? = null,
    val property: PropertyRepresentation? = null,
    val building: BuildingRepresentation? = null,
    val unit: UnitRepresentation? = null,
    val receiptImageUrl: String? = "",
    val paymentType: String? = ""
)
