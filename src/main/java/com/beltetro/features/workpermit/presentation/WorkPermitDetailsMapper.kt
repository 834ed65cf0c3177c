/*
 * Builds one details UI state from a work permit and fills in defaults for missing values: id 0,
 * empty names and dates, and PENDING status. Names are read only from the string form of each
 * representation. Dates are read only from the local-date form and are formatted through the view
 * model's date helper.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.domain.model.PropertyRepresentation
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.domain.model.WorkPermit
import com.beltetro.shared.models.DateRepresentation

internal class WorkPermitDetailsMapper(private val model: WorkPermitViewModel) :
    Function1<WorkPermit, WorkPermitDetailsUiState> {

    override fun invoke(permit: WorkPermit): WorkPermitDetailsUiState {
        val permitId = permit.id ?: 0
        // Any other property representation gives an empty name, as does a string form whose name
        // is null.
        val property = if (permit.property is PropertyRepresentation.PropertyString) {
            (permit.property as? PropertyRepresentation.PropertyString)?.name ?: ""
        } else ""
        val building = if (permit.building is BuildingRepresentation.BuildingString) {
            (permit.building as? BuildingRepresentation.BuildingString)?.name ?: ""
        } else ""
        val unit = if (permit.unit is UnitRepresentation.UnitString) {
            (permit.unit as? UnitRepresentation.UnitString)?.name ?: ""
        } else ""
        val description = permit.description
        val notes = permit.notes
        val validDateFrom = permit.validDateFrom
        // The pattern spells out the month and pads the day to two digits; a date that is not in
        // local-date form, or a null date, gives an empty string.
        val from = ((validDateFrom as? DateRepresentation.LocalDate)?.date?.let { date ->
            model.dateTimeHelper.formatDate(
                date,
                "MMMM dd, yyyy"
            )
        }) ?: ""
        val validDateTo = permit.validDateTo
        val to = ((validDateTo as? DateRepresentation.LocalDate)?.date?.let { date ->
            model.dateTimeHelper.formatDate(
                date,
                "MMMM dd, yyyy"
            )
        }) ?: ""
        // A missing status shows as pending instead of staying null.
        val status = permit.statusCode ?: ApprovalStatus.PENDING

        return WorkPermitDetailsUiState(
            permitId,
            property,
            unit,
            building,
            description,
            notes,
            from,
            to,
            status = status
        )
    }
}
