/*
 * Maps a flow of bill-payment results into the view model's total-amount panel state using
 * MutableStateFlow.update. Loading sets the flag, and a success clears it while filling in the
 * formatted due date and the peso amount. Other resource kinds leave the state unchanged.
 */
package com.beltetro.features.billspayment.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.shared.models.DateRepresentation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BillPaymentDetailsCollector(
    private val viewModel: BillsPaymentViewModel
) : FlowCollector<NetworkResource<BillsPayment>> {
    override suspend fun emit(value: NetworkResource<BillsPayment>) {
        // Errors clear the loading flag so the panel does not stay in the loading state.
        when (value) {
            is NetworkResource.Error -> {
                viewModel._totalAmountDetailsState.update { it.copy(isLoading = false) }
            }
            is NetworkResource.Loading -> {
                viewModel._totalAmountDetailsState.update { it.copy(isLoading = true) }
            }
            is NetworkResource.SuccessWithResult -> {
                viewModel._totalAmountDetailsState.update {
                    // A null result or a null due date leaves paymentDueDate null. The date is
                    // formatted as a full month name, a two-digit day and a four-digit year. A
                    // missing total amount is passed to the converter as 0.0.
                    it.copy(
                        isLoading = false,
                        paymentDueDate = (value.data?.paymentDueDate as DateRepresentation.LocalDate?)?.let { date ->
                            viewModel.dateTimeHelper.formatDate(
                                date = date.date,
                                pattern = "MMMM dd, yyyy"
                            )
                        },
                        totalAmountDue = viewModel.converterHelper.convertPesoCurrency(
                            amount = value.data?.totalAmountDue ?: 0.0
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
