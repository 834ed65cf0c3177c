/*
 * Converts the API's list of permit summaries into domain items, one per response entry and in the
 * same order. A missing text field becomes an empty string and a missing id becomes 0. The
 * validity dates are parsed with DateTimeHelper's default pattern and shown as an abbreviated
 * month, an unpadded day and a four-digit year.
 */
package com.beltetro.features.workpermit.data.mapper

import com.beltetro.features.workpermit.data.dto.WorkPermitInformationResponseDTO
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.domain.model.WorkPermitInformation
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import javax.inject.Inject

class WorkPermitInformationListMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper
) : BaseMapper<List<WorkPermitInformationResponseDTO>, List<WorkPermitInformation>> {
    override fun map(params: List<WorkPermitInformationResponseDTO>): List<WorkPermitInformation> {
        return params.map {
            // statusName is the enum constant's name of the parsed approval status, so both status
            // fields always agree. A null or empty validity date is never parsed and yields "".
            WorkPermitInformation(
                statusCode = ApprovalStatus.fromApiValue(it.approvalStatus),
                statusName = ApprovalStatus.fromApiValue(it.approvalStatus).name,
                building = it.building ?: "",
                description = it.description ?: "",
                id = it.id ?: 0,
                notes = it.notes ?: "",
                property = it.property ?: "",
                unit = it.unit ?: "",
                dateFrom = if (it.validDateFrom.isNullOrEmpty()) ""
                else dateTimeHelper.formatDate(
                    dateTimeHelper.parseDate(it.validDateFrom),
                    "MMM d, yyyy"
                ),
                dateTo = if (it.validDateTo.isNullOrEmpty()) ""
                else dateTimeHelper.formatDate(
                    dateTimeHelper.parseDate(it.validDateTo),
                    "MMM d, yyyy"
                )
            )
        }
    }

}
