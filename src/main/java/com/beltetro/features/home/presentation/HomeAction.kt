package com.beltetro.features.home.presentation

/**
 * What the home screen asks of HomeViewModel. Only SearchAnnouncements carries data.
 */
sealed class HomeAction {
    /**
     * Loads the user and active unit, then the unread count, promotions, CRes data and FCM token.
     */
    data object GetAllData : HomeAction()
    data class SearchAnnouncements(val query: String) : HomeAction()
    /**
     * Sent when the Community menu opens: re-resolves the active unit through the forms call.
     */
    data object OnFetchForms : HomeAction()
    /**
     * Fetches the residence form URL; success arrives as HomeEvent.FetchFormsSuccess.
     */
    data object FetchForms : HomeAction()
    data object HideCResButton : HomeAction()
    data object HideCResMessage : HomeAction()
    data object OnHideMergeAccountSuccess : HomeAction()
    data object OnDismissPromotionsDialog : HomeAction()
}
