/*
 * Turns a domain WorkPermit into the request body for creating a permit, in a single pass with no
 * stored state beyond the two injected helpers. Property, unit and the two dates are read only
 * when they hold their string variant, and the dates are reformatted through DateTimeHelper. Each
 * worker's name and contact fields go through EncryptionHelper.encrypt before leaving. Absent or
 * non-string values become empty strings rather than nulls.
 */
package com.beltetro.features.workpermit.data.mapper

import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestDTO
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestMaterial
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestTool
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestWorker
import com.beltetro.features.workpermit.domain.model.WorkPermit
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.DateRepresentation

import javax.inject.Inject

class CreateWorkPermitRequestMapper @Inject constructor(private val dateTimeHelper: DateTimeHelper, private val encryptionHelper : EncryptionHelper) :
    BaseMapper<WorkPermit, CreateWorkPermitRequestDTO> {
    /**
     * Materials and tools keep their list order, and a material's measurement is sent as its unit.
     * A property or unit that is not the String variant yields an empty code.
     */
    override fun map(params: WorkPermit): CreateWorkPermitRequestDTO {
        // For workers, firstName and lastName are always encrypted. middleName, mobile and email
        // are encrypted only when non-null; otherwise they are sent as plain empty strings.
        // imageUrl is sent without encryption.
        return CreateWorkPermitRequestDTO(
            description = params.description,
            materials = params.supplyMaterials.map { data ->
                CreateWorkPermitRequestMaterial(
                    name = data.name,
                    quantity = data.quantity,
                    unit = data.measurement
                )
            },
            propertyCode = (params.property as? PropertyRepresentation.PropertyString)?.name ?: "",
            tools = params.toolEquipments.map { data ->
                CreateWorkPermitRequestTool(
                    name = data.name,
                    quantity = data.quantity
                )
            },
            unitCode = (params.unit as? UnitRepresentation.UnitString)?.name ?: "",
            validDateFrom = (params.validDateFrom as? DateRepresentation.StringDate)?.date?.let {
                // Only a StringDate is converted; any other DateRepresentation, such as the
                // LocalDate produced by the response mappers, falls through to an empty string.
                // The text is parsed month-first as MM/dd/yyyy and rewritten year-first as
                // yyyy-MM-dd.
                dateTimeHelper.formatDate(dateTimeHelper.parseDate(it, "MM/dd/yyyy"), "yyyy-MM-dd")
            } ?: "",
            validDateTo = (params.validDateTo as? DateRepresentation.StringDate)?.date?.let {
                // This is the same conversion as validDateFrom, so each end of the range can be
                // missing on its own.
                dateTimeHelper.formatDate(dateTimeHelper.parseDate(it, "MM/dd/yyyy"), "yyyy-MM-dd")
            } ?: "",
            workers = params.workers.map { data ->
                CreateWorkPermitRequestWorker(
                    email = (data.emailAddress)?.let { encryptionHelper.encrypt(it) }?: "",
                    firstName =  encryptionHelper.encrypt(data.firstName),
                    imageUrl = data.imageUrl ?: "",
                    lastName = encryptionHelper.encrypt(data.lastName),
                    middleName = data.middleName?.let { encryptionHelper.encrypt(it) } ?: "",
                    mobile = data.mobileNumber?.let { encryptionHelper.encrypt(it) } ?: "",
                )
            }
        )
    }
}
