/*
 * Builds the details screen state from one permit's API response, mapping in the opposite
 * direction to the form mapper. Dates are rendered as MM/dd/yyyy, the pattern the form mapper
 * parses back when a request is sent. Nested workers, tools and materials map one-to-one into
 * domain models, in response order. Missing strings default to "" so the screen can show them
 * without null checks.
 */
package com.beltetro.features.workpermit.data.mapper

import com.beltetro.features.workpermit.data.dto.GetWorkPermitInformationResponseDTO
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.features.workpermit.domain.model.Worker
import com.beltetro.features.workpermit.presentation.workpermit_details.WorkPermitDetailsState
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import javax.inject.Inject

class WorkPermitInformationMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper
) : BaseMapper<GetWorkPermitInformationResponseDTO, WorkPermitDetailsState> {
    override fun map(params: GetWorkPermitInformationResponseDTO): WorkPermitDetailsState {

        // statusCode and statusName come from the same approvalStatus value, with the name taken
        // from the enum constant. A null or empty validity date skips parsing and leaves the field
        // as "".
        return WorkPermitDetailsState(
            statusCode = ApprovalStatus.fromApiValue(params.approvalStatus),
            statusName = ApprovalStatus.fromApiValue(params.approvalStatus).name,
            buildingCode = params.building ?: "",
            unitCode = params.unit ?: "",
            description = params.description ?: "",
            startDate = if (params.validDateFrom.isNullOrEmpty())
                "" else
                dateTimeHelper.formatDate(
                    dateTimeHelper.parseDate(params.validDateFrom),
                    "MM/dd/yyyy"
                ),
            endDate = if (params.validDateTo.isNullOrEmpty())
                "" else
                dateTimeHelper.formatDate(
                    dateTimeHelper.parseDate(params.validDateTo),
                    "MM/dd/yyyy"
                ),
            workerList = params.workers.map {
                // imageUrl is copied as received, without the empty-string fallback the other
                // worker fields get.
                Worker(
                    firstName = it.firstName ?: "",
                    middleName = it.middleName ?: "",
                    lastName = it.lastName ?: "",
                    mobileNumber = it.mobile ?: "",
                    emailAddress = it.email ?: "",
                    imageUrl = it.imageUrl
                )
            },
            toolEquipmentList = params.tools.map {
                // A missing quantity shows as a blank string rather than zero.
                ToolEquipment(
                    name = it.name ?: "",
                    quantity = it.quantity ?: ""
                )
            },
            supplyMaterialList = params.materials.map {
                // The response's unit lands in measurement, the reverse of the form mapper, which
                // sends measurement as unit.
                SupplyMaterial(
                    name = it.name ?: "",
                    quantity = it.quantity ?: "",
                    measurement = it.unit ?: ""
                )
            }
        )
    }

}
