/*
 * Converts one paged gate-pass API response into the domain Pageable<GatePass> by copying the page
 * position fields and mapping each content record into a GatePass. Missing text fields become
 * empty strings, and type and status are resolved through their enums' fromApiValue. The two
 * validity dates are parsed through the injected DateTimeHelper, which is the only state the
 * mapper holds.
 */
package com.beltetro.features.gatepass.data.mapper

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.gatepass.data.dto.GetPageableGatePassResponseDTO
import com.beltetro.features.gatepass.domain.enum_.GatePassType
import com.beltetro.features.gatepass.domain.model.GatePass
import com.beltetro.features.gatepass.domain.model.GatePassAttachment
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.models.DateRepresentation
import com.beltetro.shared.models.Pageable

import javax.inject.Inject

class GetPageableGatePassMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper
) : BaseMapper<GetPageableGatePassResponseDTO, Pageable<GatePass>> {
    /**
     * Each record needs dateFrom and dateTo as yyyy-MM-dd text, because the !! calls throw when
     * either is null; a record with a null or unknown type becomes DELIVERY_TYPE.
     */
    override fun map(params: GetPageableGatePassResponseDTO) : Pageable<GatePass> {
        // hasNext is the negation of last, so last=true gives false and a response without last
        // leaves hasNext null; a null content or gatePassItem list yields an empty list, and a
        // null item becomes an attachment with empty name, quantity and remarks.
        return Pageable(
            offset = params.pageable?.offset,
            pageNumber = params.pageable?.pageNumber,
            pageSize = params.pageable?.pageSize,
            hasNext = params.last?.not(),
            pages = params.content?.map { data ->
                GatePass(
                    id = data.id ?: 0,
                    name = data.representativeName ?: "",
                    attachments = data.gatePassItem?.map { item ->
                        GatePassAttachment(
                            name = item?.item ?: "",
                            quantity = item?.quantity?.toString() ?: "",
                            remarks = item?.remarks ?: "",
                            imageUrl = item?.imageUrls ?: ""
                        )
                    } ?: emptyList(),
                    property = PropertyRepresentation.PropertyString(data.property?.name ?: ""),
                    unit = UnitRepresentation.UnitString(data.unit ?: ""),
                    building = BuildingRepresentation.BuildingString(data.building ?: ""),
                    purpose = data.purpose ?: "",
                    type = GatePassType.fromApiValue(data.type),
                    emailAddress = data.representativeEmail ?: "",
                    mobileNumber = data.representativeContact ?: "",
                    description = data.description ?: "",
                    validateFrom = dateTimeHelper.parseDate(
                        data.dateFrom!!,
                        "yyyy-MM-dd"
                    ).let { DateRepresentation.LocalDate(it) },
                    validateTo = dateTimeHelper.parseDate(
                        data.dateTo!!,
                        "yyyy-MM-dd"
                    ).let { DateRepresentation.LocalDate(it) },
                    status = ApprovalStatus.fromApiValue(data.approvalStatus),
                )
            } ?: emptyList()
        )
    }
}
