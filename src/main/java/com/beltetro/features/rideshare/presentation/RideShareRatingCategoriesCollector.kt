/*
 * Maps each rating category resource onto the shared UI state. Loading raises the progress flag.
 * Success clears it and stores the categories, with a null payload stored as an empty list. An
 * error clears the flag and sends an error message event, and keeps any categories already stored.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.RatingCategory
import kotlinx.coroutines.flow.update

internal class RideShareRatingCategoriesCollector(private val model: RideShareViewModel) {
         operator fun invoke(resource: NetworkResource<List<RatingCategory>>) {
        when (resource) {
            is NetworkResource.Loading -> {
                model._uiState.update { it.copy(isLoading = true) }
            }

            is NetworkResource.SuccessWithResult -> {
                model._uiState.update { it.copy(isLoading = false, ratingCategories = resource.data ?: listOf()) }
            }

            is NetworkResource.Error -> {
                model._uiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                model._uiEvent.trySend(RideShareEvent.ShowErrorMessage(errorMessage = resource.message))
            }
        }
    }
}
