/*
 * Turns a BillsPayment into the request DTO for creating a payment receipt, carrying the image
 * URL, the property and unit names and a fixed "RECEIPT" transaction type.
 */
package com.beltetro.features.billspayment.data.mapper

import com.beltetro.features.billspayment.data.dto.CreatePaymentReceiptRequestDTO
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import javax.inject.Inject

class CreatePaymentReceiptRequestMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper,
    private val userDataStore: UserDataStore
) :
    BaseMapper<BillsPayment, CreatePaymentReceiptRequestDTO> {
    override fun map(params: BillsPayment): CreatePaymentReceiptRequestDTO {
        // params.property must be a PropertyString and params.unit a UnitString, or the casts
        // throw ClassCastException; a null receiptImageUrl is sent as an empty string.
        return CreatePaymentReceiptRequestDTO(
            imageUrl = params.receiptImageUrl ?: "",
            propertyCode = (params.property as PropertyRepresentation.PropertyString).name,
            transactionType = "RECEIPT",
            unit = (params.unit as UnitRepresentation.UnitString).name
        )
    }
}
