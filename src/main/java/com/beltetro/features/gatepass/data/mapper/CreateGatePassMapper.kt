/*
 * Builds the create-gate-pass request body from a domain GatePass. Start and end dates held as
 * month/day/year text are rewritten as year-month-day text. Representative name, email and mobile
 * number are encrypted before they go out. Property and unit codes are read only from their string
 * representations, and any other representation sends an empty string.
 */
package com.beltetro.features.gatepass.data.mapper

import com.beltetro.features.gatepass.data.dto.CreateGatePassRequestDTO
import com.beltetro.features.gatepass.data.dto.CreateGatePassRequestGatePassItem
import com.beltetro.features.gatepass.domain.model.GatePass
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.DateRepresentation

import javax.inject.Inject

class CreateGatePassMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper
) : BaseMapper<GatePass, CreateGatePassRequestDTO> {
    override fun map(params: GatePass): CreateGatePassRequestDTO {
        // Only a StringDate gives a value: its text is parsed with MM/dd/yyyy and formatted as
        // yyyy-MM-dd. A LocalDate or any other representation, or a null date, becomes "".
        val validateFrom = (params.validateFrom as? DateRepresentation.StringDate)?.date?.let { date ->
            dateTimeHelper.formatDate(
                date = dateTimeHelper.parseDate(date, "MM/dd/yyyy"),
                pattern = "yyyy-MM-dd"
            )
        }.orEmpty()

        // Same conversion as the start date, applied to the end of the validity range.
        val validateTo = (params.validateTo as? DateRepresentation.StringDate)?.date?.let { date ->
            dateTimeHelper.formatDate(
                date = dateTimeHelper.parseDate(date, "MM/dd/yyyy"),
                pattern = "yyyy-MM-dd"
            )
        }.orEmpty()

        // Attachment quantity is text in the domain but an Int here, so toInt() throws
        // NumberFormatException for text such as "", "2.5" or "two". The enum name of type is sent
        // as is, and the three representative fields are sent only in encrypted form.
        return CreateGatePassRequestDTO(
            dateFrom = validateFrom,
            dateTo = validateTo,
            gatePassItem = params.attachments.map { attachment ->
                CreateGatePassRequestGatePassItem(
                    description = attachment.remarks,
                    imageUrls = attachment.imageUrl,
                    item = attachment.name,
                    quantity = attachment.quantity.toInt()
                )
            },
            propertyCode = (params.property as? PropertyRepresentation.PropertyString)?.name.orEmpty(),
            purpose = params.purpose,
            representativeContact = encryptionHelper.encrypt(params.mobileNumber),
            representativeEmail = encryptionHelper.encrypt(params.emailAddress),
            representativeName = encryptionHelper.encrypt(params.name),
            type = params.type.name,
            unitCode = (params.unit as? UnitRepresentation.UnitString)?.name.orEmpty()
        )
    }
}
