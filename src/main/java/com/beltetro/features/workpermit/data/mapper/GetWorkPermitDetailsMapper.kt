/*
 * Builds the full domain WorkPermit from the single-permit details response, including its
 * workers, supply materials and tools. Scalar fields use the same defaults as
 * GetPageableWorkPermitMapper. Every worker name and contact field that is present is passed
 * through EncryptionHelper.decrypt, mirroring the encrypt step in CreateWorkPermitRequestMapper,
 * while absent ones become empty strings.
 */
package com.beltetro.features.workpermit.data.mapper

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.workpermit.data.dto.GetWorkPermitInformationResponseDTO
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.features.workpermit.domain.model.WorkPermit
import com.beltetro.features.workpermit.domain.model.Worker
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.DateRepresentation

import javax.inject.Inject

class GetWorkPermitDetailsMapper @Inject constructor(private val dateTimeHelper: DateTimeHelper, private val encryptionHelper : EncryptionHelper) : BaseMapper<GetWorkPermitInformationResponseDTO, WorkPermit> {
    /**
     * A missing id maps to 0 and a missing date to StringDate(""), so a 0 id or an empty
     * StringDate means the response carried no value. The workers, materials and tools lists are
     * each mapped element by element in response order.
     */
    override fun map(params: GetWorkPermitInformationResponseDTO): WorkPermit {
        // The material's unit becomes measurement, the reverse of the request mapper's unit =
        // measurement. Nested ids are copied without defaults, and imageUrl is copied without
        // decryption.
        return WorkPermit(
            id = params.id ?: 0,
            building = BuildingRepresentation.BuildingString(params.building ?: ""),
            property = PropertyRepresentation.PropertyString(params.property ?: ""),
            unit = UnitRepresentation.UnitString(params.unit ?: ""),
            description = params.description ?: "",
            notes = params.notes ?: "",
            validDateFrom = params.validDateFrom?.let { DateRepresentation.LocalDate(dateTimeHelper.parseDate(it, "yyyy-MM-dd")) } ?: DateRepresentation.StringDate(""),
            validDateTo = params.validDateTo?.let { DateRepresentation.LocalDate(dateTimeHelper.parseDate(it, "yyyy-MM-dd")) } ?: DateRepresentation.StringDate(""),
            statusCode = ApprovalStatus.fromApiValue(params.approvalStatus),
            workers = params.workers.map { data ->
                Worker(
                    id = data.id,
                    firstName = data.firstName?.let { encryptionHelper.decrypt(it) } ?: "",
                    middleName = data.middleName?.let { encryptionHelper.decrypt(it) } ?: "",
                    lastName = data.lastName?.let { encryptionHelper.decrypt(it) } ?: "",
                    mobileNumber = data.mobile?.let { encryptionHelper.decrypt(it) } ?: "",
                    emailAddress = data.email?.let { encryptionHelper.decrypt(it) } ?: "",
                    imageUrl = data.imageUrl,
                )
            },
            supplyMaterials = params.materials.map { data ->
                SupplyMaterial(
                    id = data.id,
                    name = data.name ?: "",
                    quantity = data.quantity ?: "",
                    measurement = data.unit ?: ""
                )
            },
            toolEquipments = params.tools.map { data ->
                ToolEquipment(
                    id = data.id,
                    name = data.name ?: "",
                    quantity = data.quantity ?: ""
                )
            },
        )
    }
}
