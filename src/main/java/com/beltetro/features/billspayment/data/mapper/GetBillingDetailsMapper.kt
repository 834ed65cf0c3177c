package com.beltetro.features.billspayment.data.mapper

import com.beltetro.features.billspayment.data.dto.GetBillingDetailsResponseDTO
import com.beltetro.features.billspayment.domain.model.BillsPayment
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.UserDataStore
import com.beltetro.shared.models.DateRepresentation
import javax.inject.Inject

class GetBillingDetailsMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper,
    private val userDataStore: UserDataStore
) : BaseMapper<GetBillingDetailsResponseDTO, BillsPayment> {
    /**
     * Only paymentDueDate and totalAmountDue are set, and every other BillsPayment field keeps its default.
     * paymentDueDate is read from asOfDate with the full-month pattern "MMMM", not the short one used by
     * the list mapper.
     */
    override fun map(params: GetBillingDetailsResponseDTO): BillsPayment {
        return BillsPayment(
            paymentDueDate = DateRepresentation.LocalDate(
                date = dateTimeHelper.parseDate(
                    params.asOfDate,
                    "MMMM dd yyyy"
                )
            ),
            totalAmountDue = params.amountDue,
        )
    }
}
