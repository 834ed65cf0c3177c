/*
 * Closed set of navigation requests for the notification list: the data classes carry the id of a
 * specific record to open, while the objects name destinations that need no argument.
 */
package com.beltetro.features.notification_list.presentation

sealed class NotificationListNavigationAction {
    data class OnNavigateToWorkPermit(val workPermitId: String) : NotificationListNavigationAction()
    data class OnNavigateToAnnouncement(val announcementId: String) : NotificationListNavigationAction()
    data class OnNavigateToGatePass(val gatePassId: String) : NotificationListNavigationAction()
    data class OnNavigateToHousehold(val householdId: String) : NotificationListNavigationAction()
    data object OnNavigateToRideShareMainScreen : NotificationListNavigationAction()
    data object OnNavigateToWalkInVisitor : NotificationListNavigationAction()

    /**
     * Return navigation, kept apart from the destinations above.
     */
    data object OnBack : NotificationListNavigationAction()
}
