/*
 * Turns one-off ride share events into side effects on the device. An error message event shows a
 * short toast, and a location enable request launches the intent sender request through the
 * supplied activity result launcher. Any other event type falls through and is ignored, so a new
 * event kind needs its own branch here to have any effect.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.beltetro.features.rideshare.presentation.RideShareEvent

internal fun handleRideShareEvent(
    context: Context,
    locationRequestLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    event: RideShareEvent) {
    when (event) {
        is RideShareEvent.ShowErrorMessage -> {
            Toast.makeText(
                context,
                event.errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
        is RideShareEvent.RequestEnableLocation -> {
            //Start Activity.
            locationRequestLauncher.launch(event.intentSenderRequest)
        }
        else -> {
            //Do Nothing.
        }
    }
}
