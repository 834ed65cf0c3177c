/*
 * Turns a forms fetch result into one-off events instead of state. Success sends the returned URL,
 * which may be null, and an error sends a snackbar event with the raw, possibly null message.
 */
package com.beltetro.features.home.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.fetch_forms.domain.model.FetchFormsResponse

internal suspend fun HomeViewModel.handleFetchFormsResult(
    resource: NetworkResource<FetchFormsResponse>
) {
    when (resource) {
        is NetworkResource.SuccessWithResult -> _event.trySend(
            HomeEvent.FetchFormsSuccess(url = resource.data?.url)
        )

        is NetworkResource.Error -> _event.trySend(
            HomeEvent.ShowErrorSnackBar(message = resource.message)
        )

        else -> Unit
    }
}
