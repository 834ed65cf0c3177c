/*
 * Turns each page of bill payments into display items for the transaction list. For each payment
 * it reads the property, building and unit names and formats the payment date and amount with the
 * view model's helpers. It then hands the mapped PagingData to the downstream collector, one page
 * out for each page in.
 */
package com.beltetro.features.billspayment.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.models.DateRepresentation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flowing paging collector.
 *
 * @param collector Current instance of paging collector.
 * @param viewModel Current instance of view model.
 */
internal class TransactionPageCollector (
    private val collector: FlowCollector<PagingData<BillsPaymentTransactionItem>>,
    private val viewModel: BillsPaymentViewModel
): FlowCollector<PagingData<BillsPayment>> {
    /**
     * The casts only accept certain variants: property must be a PropertyObject, building a
     * BuildingString and unit a UnitString, or null, and any other variant throws
     * ClassCastException. paymentDate is cast without "?", so it must be a non-null LocalDateTime.
     * A null totalAmountDue is shown as the peso form of 0.0.
     */
    override suspend fun emit(value: PagingData<BillsPayment>) {
        // get value and transact..
        val transactionList = value.map { data ->
            // get property..
            val property = (data.property as PropertyRepresentation.PropertyObject?)?.property?.name

            // get building..
            val building = (data.building as BuildingRepresentation.BuildingString?)?.name

            // get unit..
            val unit = (data.unit as UnitRepresentation.UnitString?)?.name

            // get date..
            val date = this@TransactionPageCollector.viewModel.dateTimeHelper.formatDateTime(
                dateTime = (data.paymentDate as DateRepresentation.LocalDateTime).date,
                "MMMM dd, yyyy"
            )

            // get amount..
            val amount = this@TransactionPageCollector.viewModel.converterHelper
                .convertPesoCurrency(
                    amount = data.totalAmountDue ?: 0.0
                )

            // return data..
            return@map BillsPaymentTransactionItem(
                id = data.id,
                transactionId = data.transactionID,
                propertyName = property,
                unitName = unit,
                buildingName = building,
                totalAmountDue = amount,
                paymentDate = date,
            )
        }
        // PagingData.map wraps the page rather than walking it now, so the per-item mapping above
        // runs as the downstream consumer reads items.
        collector.emit(transactionList)
    }
}
