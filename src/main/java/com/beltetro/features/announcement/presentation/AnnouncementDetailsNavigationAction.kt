/*
 * Navigation requests emitted by the details screen, mapped to back stack changes in
 * handleNavigationAction.
 */
package com.beltetro.features.announcement.presentation

sealed class AnnouncementDetailsNavigationAction {
    data object OnBack : AnnouncementDetailsNavigationAction()
    data object OnNavigateToHome : AnnouncementDetailsNavigationAction()
}
