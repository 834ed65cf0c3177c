/*
 * Immutable state for the work permit details screen; every field has a default, so a bare
 * instance shows not loading, with null texts and empty lists.
 */
package com.beltetro.features.workpermit.presentation.workpermit_details

import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.features.workpermit.domain.model.Worker

data class WorkPermitDetailsState(
    val isLoading: Boolean = false,
    val statusCode: ApprovalStatus = ApprovalStatus.PENDING,
    val statusName: String? = null,
    val description: String? = null,
    val buildingCode: String? = null,
    val unitCode: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val workerList: List<Worker> = emptyList(),
    val toolEquipmentList: List<ToolEquipment> = emptyList(),
    val supplyMaterialList: List<SupplyMaterial> = emptyList(),
)
