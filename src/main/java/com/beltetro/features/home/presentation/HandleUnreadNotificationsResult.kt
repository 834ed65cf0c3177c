/*
 * Handles the unread-notification count, the first step of the home load chain. On success it
 * saves the count into the stored user and then moves on to promotions. An error stops the chain
 * and records its message.
 */
package com.beltetro.features.home.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.shared.models.User
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.handleUnreadNotificationsResult(
    resource: NetworkResource<Int>,
    userDetails: User,
) {
    when (resource) {
        is NetworkResource.SuccessWithResult -> {
            // A null count keeps the user's previous value, so a missing body never overwrites the
            // stored count.
            userDataStoreHelper.saveUserDetails(
                userDetails.copy(
                    unreadNotificationsCount = resource.data ?: userDetails.unreadNotificationsCount,
                ),
            )
            // Promotions, then CRes data, then the token follow only after the count is
            // saved.
            getPromotions()
        }

        is NetworkResource.Error -> _state.update {
            it.copy(isLoading = false, error = resource.message ?: "An unexpected error occurred!")
        }

        else -> Unit
    }
}
