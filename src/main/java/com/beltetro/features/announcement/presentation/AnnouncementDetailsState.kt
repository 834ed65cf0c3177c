/*
 * Screen state: a loading flag plus the details UI state, defaulting to not loading.
 */
package com.beltetro.features.announcement.presentation

data class AnnouncementDetailsState(
    val isLoading: Boolean = false,
    val announcementDetailsState: AnnouncementDetailsUiState = AnnouncementDetailsUiState()
)
