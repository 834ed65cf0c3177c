/*
 * Converts one page of the work-permit list response into the shared Pageable of domain WorkPermit
 * objects. Paging numbers are copied as they are. Each content item becomes a WorkPermit whose
 * building, property and unit are wrapped in their String variants. Missing item values get
 * defaults, so those WorkPermit fields never receive nulls.
 */
package com.beltetro.features.workpermit.data.mapper

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.workpermit.data.dto.GetPageableWorkPermitResponseDTO
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.domain.model.WorkPermit
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.models.DateRepresentation
import com.beltetro.shared.models.Pageable

import javax.inject.Inject

class GetPageableWorkPermitMapper @Inject constructor(private val dateTimeHelper: DateTimeHelper) : BaseMapper<GetPageableWorkPermitResponseDTO, Pageable<WorkPermit>> {
    /**
     * hasNext inverts the response's last flag: last = true gives hasNext = false, and a missing
     * flag stays null. A null content list yields an empty pages list.
     */
    override fun map(params: GetPageableWorkPermitResponseDTO): Pageable<WorkPermit> {
        // Dates arrive as yyyy-MM-dd and become LocalDate values. A missing date becomes a
        // StringDate with empty text, so callers see both variants.
        return Pageable(
            offset = params.pageable?.offset,
            pageNumber = params.pageable?.pageNumber,
            pageSize = params.pageable?.pageSize,
            hasNext = params.last?.not(),
            pages = params.content?.map { data ->
                WorkPermit(
                    id = data.id ?: 0,
                    building = BuildingRepresentation.BuildingString(data.building ?: ""),
                    property = PropertyRepresentation.PropertyString(data.property ?: ""),
                    unit = UnitRepresentation.UnitString(data.unit ?: ""),
                    description = data.description ?: "",
                    notes = data.notes ?: "",
                    validDateFrom = data.validDateFrom?.let { DateRepresentation.LocalDate(dateTimeHelper.parseDate(it, "yyyy-MM-dd")) } ?: DateRepresentation.StringDate(""),
                    validDateTo = data.validDateTo?.let { DateRepresentation.LocalDate(dateTimeHelper.parseDate(it, "yyyy-MM-dd")) } ?: DateRepresentation.StringDate(""),
                    statusCode = ApprovalStatus.fromApiValue(data.approvalStatus)
                )
            } ?: listOf()
        )
    }
}
