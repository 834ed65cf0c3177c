/*
 * Domain record for one gate pass, as GetPageableGatePassMapper builds it from API data. Only id,
 * description and status may be null, and validity runs from validateFrom to validateTo. Property,
 * building and unit are representation types, which that mapper fills with their string variants.
 */
package com.beltetro.features.gatepass.domain.model

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.gatepass.domain.enum_.GatePassType
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.shared.models.DateRepresentation

data class GatePass(
    val id: Int? = null,
    val name: String,
    val description: String? = null,
    val property: PropertyRepresentation,
    val building: BuildingRepresentation,
    val unit: UnitRepresentation,
    val type: GatePassType,
    val emailAddress: String,
    val mobileNumber: String,
    val validateTo: DateRepresentation,
    val validateFrom: DateRepresentation,
    val attachments: List<GatePassAttachment>,
    val purpose: String,
    val status: ApprovalStatus? = null,
)
