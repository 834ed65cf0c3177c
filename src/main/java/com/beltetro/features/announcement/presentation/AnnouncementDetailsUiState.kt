/*
 * Holds the loading flag and the announcement shown by the detail screen.
 */
package com.beltetro.features.announcement.presentation

data class AnnouncementDetailsUiState(
    val isLoading: Boolean = false,
    val announcementDetails: AnnouncementDetails = AnnouncementDetails()
)
