/*
 * Maps one page of payment receipt responses into a Pageable of BillsPayment. The page position
 * comes straight from the response. Each receipt is rebuilt with its createdAt parsed through
 * dateTimeHelper into a LocalDateTime, and with its unit, building and property wrapped in their
 * representation types. These items carry no receipt image URL or payment type, which only
 * GetPaymentReceiptDetailsMapper fills in.
 */
package com.beltetro.features.billspayment.data.mapper

import com.beltetro.features.billspayment.data.dto.GetPageablePaymentReceiptResponseDTO
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.Property
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.models.DateRepresentation
import com.beltetro.shared.models.Pageable
import javax.inject.Inject

class GetPageablePaymentReceiptMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
) :
    BaseMapper<GetPageablePaymentReceiptResponseDTO, Pageable<BillsPayment>> {
    /**
     * Paging values are copied from the response's pageable block and hasNext from last, negated. Each
     * content item becomes one BillsPayment in the same order, and empty content gives an empty
     * list.
     */
    override fun map(params: GetPageablePaymentReceiptResponseDTO): Pageable<BillsPayment> {
        return Pageable(
            offset = params.pageable.offset,
            pageNumber = params.pageable.pageNumber,
            pageSize = params.pageable.pageSize,
            hasNext = !params.last,
            pages = params.content.map {
                // unit and building stay plain names (UnitString, BuildingString), but property
                // becomes a PropertyObject holding a new Property with the response's id, name and
                // code. Because of that, these items do not pass the PropertyString cast in
                // CreatePaymentReceiptRequestMapper.
                BillsPayment(
                    id = it.id,
                    transactionID = it.transactionId,
                    paymentDate = DateRepresentation.LocalDateTime(
                        dateTimeHelper.parseDateTime(
                            it.createdAt
                        )
                    ),
                    unit = UnitRepresentation.UnitString(
                        it.unit

                    ),
                    building = BuildingRepresentation.BuildingString(name = it.building),
                    property = PropertyRepresentation.PropertyObject(
                        Property(
                            id = it.property.id,
                            name = it.property.name,
                            code = it.property.code
                        )
                    ),
                    totalAmountDue = it.amount
                )
            }
        )
    }
}
