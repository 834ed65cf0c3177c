/*
 * Maps the response for one payment receipt into a BillsPayment. Apart from copying values, the
 * only work is parsing createdAt through dateTimeHelper into a LocalDateTime and wrapping unit,
 * building and property in their representation types. The nested property's id, name and code are
 * copied into a new Property.
 */
package com.beltetro.features.billspayment.data.mapper

import com.beltetro.features.billspayment.data.dto.GetPaymentReceiptDetailsResponseDTO
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.Property
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import javax.inject.Inject

class GetPaymentReceiptDetailsMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper,
    private val userDataStore: UserDataStore
) :
    BaseMapper<GetPaymentReceiptDetailsResponseDTO, BillsPayment> {
    /**
     * Produces the same shape as a page item and adds receiptImageUrl, paymentType and
     * customerNumber, which is filled from customerAccount. totalAmountDue is not set here.
     * property is a PropertyObject, so this result cannot be passed directly to
     * CreatePaymentReceiptRequestMapper.
     */
    override fun map(params: GetPaymentReceiptDetailsResponseDTO): BillsPayment {
        // The DTO's transactionType is stored as paymentType. name and paymentDueDate also keep
        // their BillsPayment defaults. The amount is only available from the page mapper, which
        // sets totalAmountDue from amount.
        return BillsPayment(
            id = params.id,
            transactionID = params.transactionId,
            paymentDate = DateRepresentation.LocalDateTime(
                dateTimeHelper.parseDateTime(params.createdAt)
            ),
            unit = UnitRepresentation.UnitString(name = params.unit),
            property = PropertyRepresentation.PropertyObject(
                Property(
                    id = params.property.id,
                    name = params.property.name,
                    code = params.property.code
                )
            ),
            building = BuildingRepresentation.BuildingString(name = params.building),
            receiptImageUrl = params.imageUrl,
            paymentType = params.transactionType,
            customerNumber = params.customerAccount
        )
    }
}
