/*
 * Domain model of a work permit: its location, description, validity window, approval status and
 * the attached workers, materials and tools.
 */
package com.beltetro.features.workpermit.domain.model

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.shared.models.DateRepresentation

/**
 * Only id, notes, statusCode and the three lists have defaults; a null statusCode stays null here,
 * whereas ApprovalStatus.fromApiValue turns null into PENDING.
 */
data class WorkPermit(
    val id: Int? = null,
    val property: PropertyRepresentation,
    val unit: UnitRepresentation,
    val building: BuildingRepresentation,
    val description: String,
    val notes: String? = null,
    val validDateFrom: DateRepresentation,
    val validDateTo: DateRepresentation,
    val statusCode: ApprovalStatus? = null,
    val workers: List<Worker> = emptyList(),
    val supplyMaterials: List<SupplyMaterial> = emptyList(),
    val toolEquipments: List<ToolEquipment> = emptyList()
)
