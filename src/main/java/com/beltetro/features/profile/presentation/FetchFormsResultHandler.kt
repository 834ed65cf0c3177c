/*
 * Turns the result of a fetch-forms request into a one-off profile screen event. Success forwards
 * the returned form URL, which may be null, and an error forwards its message.
 */
package com.beltetro.features.profile.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.fetch_forms.domain.model.FetchFormsResponse

internal class FetchFormsResultHandler(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke(resource: NetworkResource<FetchFormsResponse>) {
        // Any other resource state emits no event.
        when (resource) {
            is NetworkResource.SuccessWithResult -> {
                viewModel._uiEvent.tryEmit(ProfileScreenEvent.FetchFormSuccess(resource.data?.url))
            }

            is NetworkResource.Error -> {
                viewModel._uiEvent.tryEmit(
                    ProfileScreenEvent.ShowErrorMessage(resource.message)
                )
            }

            else -> {}
        }
    }
}
