package com.beltetro.features.home.presentation

/**
 * One-shot results HomeViewModel sends to the home screen.
 */
sealed interface HomeEvent {
    /**
     * The residence form URL to open; null when the server sent none.
     */
    data class FetchFormsSuccess(val url: String?) : HomeEvent
    data class ShowErrorSnackBar(val message: String?) : HomeEvent
}
