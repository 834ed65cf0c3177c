/*
 * Closed set of one-time ride-share screen signals, so an exhaustive when must handle each case.
 */
package com.beltetro.features.rideshare.presentation

import androidx.activity.result.IntentSenderRequest

sealed interface RideShareEvent {
    data class ShowErrorMessage(val errorMessage: String?) : RideShareEvent
    data object ShowSuccessDialog : RideShareEvent
    data object NavigateUp : RideShareEvent
    /**
     * Carries an IntentSenderRequest, which an activity result launcher can start.
     */
    data class RequestEnableLocation(val intentSenderRequest: IntentSenderRequest) : RideShareEvent
    data class DisplayErrorDialog(val message: String, val title: String) : RideShareEvent
}
