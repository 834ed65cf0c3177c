/*
 * Fills the receipt details state from a single bill-payment result. Only a success changes
 * anything: it replaces billsPaymentDetails with a new item built from the result. Error and
 * Loading are ignored, so detailsState keeps whatever it held and no loading flag is set here.
 * Property, building and unit each arrive in a specific representation and are cast to it before
 * their name is read.
 */
package com.beltetro.features.billspayment.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.billspayment.presentation.billspayment_details.BillsPaymentDetailsStateItem
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.models.DateRepresentation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PaymentReceiptDetailsCollector(
    private val viewModel: BillsPaymentViewModel
) : FlowCollector<NetworkResource<BillsPayment>> {
    override suspend fun emit(value: NetworkResource<BillsPayment>) {
        when (value) {
            is NetworkResource.Error -> {}
            is NetworkResource.Loading -> {}
            is NetworkResource.SuccessWithResult -> {
                viewModel._detailsState.update {
                    // The nullable casts let a missing property, building or unit give a null
                    // name, and the property name sits one level deeper, inside the object's
                    // property field. The payment date pattern holds only month, day and year, so
                    // the time part of the LocalDateTime is not shown.
                    it.copy(
                        billsPaymentDetails = BillsPaymentDetailsStateItem(
                            transactionId = value.data?.transactionID,
                            customerNumber = value.data?.customerNumber,
                            paymentDate = viewModel.dateTimeHelper.formatDateTime(
                                dateTime = (value.data?.paymentDate as DateRepresentation.LocalDateTime).date,
                                pattern = "MMMM dd, yyyy"
                            ),
                            propertyName = (value.data?.property as PropertyRepresentation.PropertyObject?)?.property?.name,
                            buildingName = (value.data?.building as BuildingRepresentation.BuildingString?)?.name,
                            unitName = (value.data?.unit as UnitRepresentation.UnitString?)?.name,
                            paymentType = value.data?.paymentType,
                            imageUrl = value.data?.receiptImageUrl
                        )
                    )
                }
            }
            else -> {}
        }

    }
}
