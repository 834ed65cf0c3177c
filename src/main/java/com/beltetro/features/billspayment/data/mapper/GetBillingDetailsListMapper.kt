/*
 * Converts billing detail responses into BillsPayment items, one per response and in the same
 * order, with description as name and amount as totalAmountDue; an empty list gives an empty list.
 */
package com.beltetro.features.billspayment.data.mapper

import com.beltetro.features.billspayment.data.dto.GetAllBillingDetailsResponseDTO
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import javax.inject.Inject

class GetBillingDetailsListMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper,
    private val userDataStore: UserDataStore
) :
    BaseMapper<List<GetAllBillingDetailsResponseDTO>, List<BillsPayment>> {
    override fun map(params: List<GetAllBillingDetailsResponseDTO>): List<BillsPayment> {

        return params.map {
            // dueDate is parsed by dateTimeHelper with the short-month pattern "MMM dd yyyy", and
            // every other BillsPayment field keeps its default.
            BillsPayment(
                name = it.description,
                totalAmountDue = it.amount,
                paymentDueDate = DateRepresentation.LocalDate(
                    dateTimeHelper.parseDate(
                        it.dueDate,
                        "MMM dd yyyy"
                    )
                )
            )
        }
    }
}
