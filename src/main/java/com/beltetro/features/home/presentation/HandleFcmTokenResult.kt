/*
 * Records the outcome of sending the FCM token. Success only clears the loading flag and ignores
 * the JSON body, while an error also stores its message or a generic fallback. Loading and other
 * states change nothing.
 */
package com.beltetro.features.home.presentation

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.handleFcmTokenResult(
    resource: NetworkResource<JsonObject>,
) {
    when (resource) {
        is NetworkResource.SuccessWithResult -> _state.update {
            it.copy(isLoading = false)
        }

        is NetworkResource.Error -> _state.update {
            it.copy(
                isLoading = false,
                error = resource.message ?: "An unexpected error occurred!",
            )
        }

        else -> Unit
    }
}
