/*
 * Holds one work permit's fields for a details screen as a single immutable value. The defaults
 * give an empty permit with id 0, empty lists and PENDING status, so a state exists before
 * anything is filled in.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.features.workpermit.domain.model.Worker

data class WorkPermitDetailsUiState(
    val id: Int = 0,
    val property: String = "",
    val unit: String = "",
    val building: String = "",
    val description: String = "",
    val notes: String? = null,
    val validDateFrom: String = "",
    val validDateTo: String = "",
    val workers: List<Worker> = emptyList(),
    val toolEquipments: List<ToolEquipment> = emptyList(),
    val supplyMaterials: List<SupplyMaterial> = emptyList(),
    val status: ApprovalStatus = ApprovalStatus.PENDING,
)
