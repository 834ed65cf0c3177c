/*
 * Maps a community-forms fetch status onto the home state. Loading raises the flag, and success
 * picks the active property unit by comparing the decrypted user unit and building with each unit,
 * ignoring case. The response body itself is never read, and an error only clears the loading flag
 * without storing a message.
 */
package com.beltetro.features.home.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.fetch_forms.domain.model.FetchFormsResponse
import com.beltetro.shared.models.PropertyUnit
import com.beltetro.shared.models.User
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.handleCommunityFormsResult(
    resource: NetworkResource<FetchFormsResponse>,
    propertyUnits: List<PropertyUnit>,
    userDetails: User,
) {
    when (resource) {
        is NetworkResource.Loading -> {
            _state.update { it.copy(isLoading = true) }
        }

        is NetworkResource.SuccessWithResult -> {
            // singleOrNull gives null when no unit matches or when two or more match, so duplicate
            // matches also fall back to the first unit. The list must be non-empty, because
            // first() throws otherwise. Decryption runs inside the predicate for each unit
            // checked, and the building is decrypted only when the unit name matched.
            _state.update {
                it.copy(
                    isLoading = false,
                    // Only a single unit matching the user's unit and building is taken; otherwise the first one
                    activeUnit = propertyUnits.singleOrNull { unit ->
                        unit.unitName.equals(
                            other = userDetails.unit?.let { encrypted -> encryptionHelper.decrypt(encrypted) },
                            ignoreCase = true
                        ) &&
                                unit.building.equals(
                                    other = userDetails.building?.let { encrypted -> encryptionHelper.decrypt(encrypted) },
                                    ignoreCase = true
                                )
                    } ?: propertyUnits.first()
                )
            }
        }

        is NetworkResource.Error -> _state.update { it.copy(isLoading = false) }

        else -> Unit
    }
}
