/*
 * Holds one immutable snapshot of a work permit form: loading, error and success flags, the lists
 * of acquired units, workers, tools and supplies, and five input fields. Every property has a
 * default, so a bare constructor call yields an empty, idle form.
 */
package com.beltetro.features.workpermit.presentation.workpermit_form

import com.beltetro.features.property.domain.model.AcquiredProperty
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.features.workpermit.domain.model.Worker

/**
 * Each input field is a trio of nullable value, error flag and nullable message, where a null
 * value means nothing entered yet. All properties are val, so any change needs a new instance, for
 * example through copy. The general error defaults to an empty string rather than null.
 */
data class WorkPermitFormState(
    val isLoading: Boolean = false,
    val error: String = "",
    val acquiredUnits: List<AcquiredProperty> = emptyList(),
    val workerList: List<Worker> = emptyList(),
    val toolEquipmentList: List<ToolEquipment> = emptyList(),
    val supplyMaterialList: List<SupplyMaterial> = emptyList(),
    val isSuccess: Boolean = false,
    val workTitle: String? = null,
    val workTitleHasError: Boolean = false,
    val workTitleErrorMessage: String? = null,
    val buildingCode: String? = null,
    val buildingCodeHasError: Boolean = false,
    val buildingCodeErrorMessage: String? = null,
    val unitCode: String? = null,
    val unitCodeHasError: Boolean = false,
    val unitCodeErrorMessage: String? = null,
    val startDate: String? = null,
    val startDateHasError: Boolean = false,
    val startDateErrorMessage: String? = null,
    val endDate: String? = null,
    val endDateHasError: Boolean = false,
    val endDateErrorMessage: String? = null
)
