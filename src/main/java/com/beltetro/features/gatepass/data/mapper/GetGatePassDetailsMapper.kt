/*
 * Turns a gate-pass details response into a domain GatePass. Representative name, email and
 * contact are decrypted, and null values become empty strings. Both dates are parsed from
 * yyyy-MM-dd into LocalDate representations. The property is wrapped as an object with its media
 * URLs, while building and unit are kept as plain strings. Type and approval status go through
 * their fromApiValue lookups.
 */
package com.beltetro.features.gatepass.data.mapper

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.gatepass.data.dto.GetGatePassDetailsResponseDTO
import com.beltetro.features.gatepass.domain.enum_.GatePassType
import com.beltetro.features.gatepass.domain.model.GatePass
import com.beltetro.features.gatepass.domain.model.GatePassAttachment
import com.beltetro.features.property.domain.model.Property
import com.beltetro.features.property.domain.model.PropertyMedia
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.models.DateRepresentation

import javax.inject.Inject

/**
 * Uses the same two helpers as the create mapper, so the encrypt and decrypt steps must stay
 * paired.
 */
class GetGatePassDetailsMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val encryptionHelper: EncryptionHelper
) : BaseMapper<GetGatePassDetailsResponseDTO, GatePass> {
    /**
     * A null id becomes 0. A missing property still gives a Property whose fields are all null,
     * not a null property. dateTo and dateFrom must be present, because !! throws
     * NullPointerException when either is null. A null item list gives an empty list, and a null
     * entry gives an attachment with empty fields. An Int quantity becomes text, so 3 becomes "3"
     * and null becomes "".
     */
    override fun map(params: GetGatePassDetailsResponseDTO): GatePass =
        GatePass(
            id = params.id ?: 0,
            name = params.representativeName?.let(encryptionHelper::decrypt).orEmpty(),
            description = params.description.orEmpty(),
            property = PropertyRepresentation.PropertyObject(
                property = Property(
                    id = params.property?.id,
                    name = params.property?.name,
                    code = params.property?.code,
                    media = PropertyMedia(
                        bannerImageUrl = params.property?.featured,
                        logoImageUrl = params.property?.logo,
                        logoHeaderImageUrl = params.property?.logoHeader
                    )
                )
            ),
            building = BuildingRepresentation.BuildingString(params.building.orEmpty()),
            unit = UnitRepresentation.UnitString(params.unit.orEmpty()),
            type = GatePassType.fromApiValue(value = params.type),
            emailAddress = params.representativeEmail?.let(encryptionHelper::decrypt).orEmpty(),
            mobileNumber = params.representativeContact?.let(encryptionHelper::decrypt).orEmpty(),
            validateTo = DateRepresentation.LocalDate( date = dateTimeHelper.parseDate(params.dateTo!!, "yyyy-MM-dd")),
            validateFrom = DateRepresentation.LocalDate(date = dateTimeHelper.parseDate(params.dateFrom!!, "yyyy-MM-dd")),
            attachments = params.gatePassItem.orEmpty().map { gatePassItem ->
                GatePassAttachment(
                    name = gatePassItem?.item.orEmpty(),
                    quantity = gatePassItem?.quantity?.toString().orEmpty(),
                    remarks = gatePassItem?.remarks.orEmpty(),
                    imageUrl = gatePassItem?.imageUrls.orEmpty()
                )
            },
            purpose = params.purpose.orEmpty(),
            status = ApprovalStatus.fromApiValue(value = params.approvalStatus)
        )
}
