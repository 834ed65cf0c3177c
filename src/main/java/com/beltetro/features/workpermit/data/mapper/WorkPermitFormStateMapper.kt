/*
 * Turns a filled-in work permit form into the request body for creating a permit. Materials, tools
 * and workers each become request items in the form's order. Both dates are read as month/day/year
 * and rewritten as year-month-day through the injected DateTimeHelper. Every field forced with
 * `!!` must already be set before map runs, or the call throws a NullPointerException.
 */
package com.beltetro.features.workpermit.data.mapper

import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestDTO
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestMaterial
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestTool
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestWorker
import com.beltetro.features.workpermit.presentation.workpermit_form.WorkPermitFormState
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import javax.inject.Inject

class WorkPermitFormStateMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper
) : BaseMapper<WorkPermitFormState, CreateWorkPermitRequestDTO> {

    /**
     * The date pattern "MM/dd/yyyy" here must match how the form stores startDate and endDate. The
     * details mapper writes them in this same pattern.
     */
    override fun map(params: WorkPermitFormState): CreateWorkPermitRequestDTO {
        // The form holds no property, so `propertyCode` is always sent as "ACP".
        return CreateWorkPermitRequestDTO(
            description = params.workTitle!!,
            materials = params.supplyMaterialList.map {
                // The form's measurement value is sent as the material's unit.
                CreateWorkPermitRequestMaterial(
                    name = it.name!!,
                    quantity = it.quantity!!,
                    unit = it.measurement!!
                )
            },
            propertyCode = "ACP",
            tools = params.toolEquipmentList.map {
                CreateWorkPermitRequestTool(
                    name = it.name!!,
                    quantity = it.quantity!!
                )
            },
            unitCode = params.unitCode!!,
            validDateFrom = dateTimeHelper.formatDate(
                dateTimeHelper.parseDate(params.startDate!!, "MM/dd/yyyy"),
                "yyyy-MM-dd"
            ),
            validDateTo = dateTimeHelper.formatDate(
                dateTimeHelper.parseDate(params.endDate!!, "MM/dd/yyyy"),
                "yyyy-MM-dd"
            ),
            workers = params.workerList.map {
                // firstName and lastName pass through as they are, while every other worker field
                // is forced non-null.
                CreateWorkPermitRequestWorker(
                    email = it.emailAddress!!,
                    firstName = it.firstName,
                    imageUrl = it.imageUrl!!,
                    lastName = it.lastName,
                    middleName = it.middleName!!,
                    mobile = it.mobileNumber!!
                )
            }
        )
    }
}
