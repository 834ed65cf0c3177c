/*
 * A no-argument click handler that builds a FetchFormsRequest from the form progress of the unit
 * at index page and sends it as OnFetchForms through onAction.
 */
package com.beltetro.features.profile.presentation

import com.beltetro.features.fetch_forms.domain.model.FetchFormsRequest

internal class ProfileScreenFetchFormsAction(
    private val onAction: (ProfileScreenAction) -> Unit,
    private val uiState: ProfileScreenState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        // page must be a valid index into profileUnits, or the lookup throws. A null progress or a
        // null field becomes an empty string, so a request is always built.
        val buildingCode = uiState.profileUnits[page].cResFormProgress?.buildingCode.orEmpty()
        val nameAlias = uiState.profileUnits[page].cResFormProgress?.nameAlias.orEmpty()
        val residentType = uiState.profileUnits[page].cResFormProgress?.residentType.orEmpty()
        val userType = uiState.profileUnits[page].cResFormProgress?.userType.orEmpty()
        val propertyCode = uiState.profileUnits[page].cResFormProgress?.propertyCode.orEmpty()

        val fetchFormsRequest =
            FetchFormsRequest(
                buildingCode = buildingCode,
                unit = nameAlias,
                residentType = residentType,
                userType = userType,
                propertyCode = propertyCode
            )

        onAction(
            ProfileScreenAction.OnFetchForms(
                request = fetchFormsRequest
            )
        )
    }
}
