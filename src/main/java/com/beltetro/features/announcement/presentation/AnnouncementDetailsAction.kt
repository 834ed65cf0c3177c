/*
 * Screen intents; its one case asks to load an announcement by id.
 */
package com.beltetro.features.announcement.presentation

sealed class AnnouncementDetailsAction {
    data class OnGetAnnouncementDetails(val announcementId: Int) : AnnouncementDetailsAction()
}
