/*
 * Turns a flow of bill-payment list results into the landing screen's list state, updating
 * _landingState atomically on each emission. Loading and Error only toggle the nested list's
 * progress flag. A success rebuilds the whole list of display items and clears both the nested
 * loading flag and the screen-level one. Each bill's due date is formatted as month name, day and
 * year, and its amount is converted to pesos by the view model's helpers.
 */
package com.beltetro.features.billspayment.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.billspayment.presentation.billspayment_landing.BillsPaymentListItem
import com.beltetro.shared.models.DateRepresentation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BillPaymentListCollector(
    private val viewModel: BillsPaymentViewModel
) : FlowCollector<NetworkResource<List<BillsPayment>>> {
    override suspend fun emit(value: NetworkResource<List<BillsPayment>>) {
        when (value) {
            is NetworkResource.Error -> {
                // An error only hides the list's progress. The landing isLoading is left as it
                // was, so only a success clears it.
                viewModel._landingState.update {
                    it.copy(
                        billsPaymentListItemUiState = it.billsPaymentListItemUiState.copy(
                            isLoading = false
                        )
                    )
                }
            }
            is NetworkResource.Loading -> {
                viewModel._landingState.update {
                    it.copy(
                        billsPaymentListItemUiState = it.billsPaymentListItemUiState.copy(
                            isLoading = true
                        )
                    )
                }
            }
            is NetworkResource.SuccessWithResult -> {
                viewModel._landingState.update {
                    // The mapping runs inside update, so it can run again if another update to
                    // _landingState lands first. A null result gives an empty list rather than
                    // keeping the previous one.
                    val billsPaymentListItem: List<BillsPaymentListItem> =
                        value.data?.map { billsPayment ->
                            val date = (billsPayment.paymentDueDate as DateRepresentation.LocalDate)

                            // Each bill must carry a LocalDate due date for this cast to succeed,
                            // and a null total amount is converted as 0.0.
                            BillsPaymentListItem(
                                paymentDueDate = viewModel.dateTimeHelper.formatDate(
                                    date = date.date,
                                    pattern = "MMMM dd, yyyy"
                                ),
                                paymentTotalAmountDue = viewModel.converterHelper.convertPesoCurrency(
                                    amount = billsPayment.totalAmountDue ?: 0.0
                                ),
                                paymentName = billsPayment.name
                            )
                        } ?: emptyList()

                    // The list is replaced outright, so items from an earlier success are not
                    // kept.
                    it.copy(
                        isLoading = false,
                        billsPaymentListItemUiState = it.billsPaymentListItemUiState.copy(
                            billsPaymentList = billsPaymentListItem,
                            isLoading = false
                        )
                    )
                }
            }
            else -> {}
        }

    }
}
