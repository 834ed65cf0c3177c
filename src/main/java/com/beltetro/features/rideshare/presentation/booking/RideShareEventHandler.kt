/*
 * Turns one-off RideShareEvent values into UI effects: an error dialog driven by shared state, a
 * short Toast, or navigation to the booking-success screen. The dialog path writes into the
 * snapshot map under the keys "message" and "title", so whatever shows the dialog has to read
 * those two keys. Any event type not matched falls through to else and is ignored.
 */
package com.beltetro.features.rideshare.presentation.booking

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.beltetro.features.rideshare.presentation.RideShareEvent
import com.beltetro.shared.routes.RideShareBookingSuccessScreenRoute
import com.beltetro.shared.routes.RideShareMainScreenRoute

internal class RideShareEventHandler(
    private val error: SnapshotStateMap<String, String>,
    private val context: Context,
    private val navController: NavController,
    private val showErrorDialog: MutableState<Boolean>
) {
    /**
     * Declared suspend even though no branch suspends, so callers still need a coroutine to call
     * it.
     */
    suspend fun handleEvent(event: RideShareEvent) {
        when (event) {
            is RideShareEvent.DisplayErrorDialog -> {
                // Each error overwrites the previous message and title, so only the latest one is
                // kept in the map.
                showErrorDialog.value = true
                error["message"] = event.message
                error["title"] = event.title
            }
            is RideShareEvent.ShowErrorMessage -> {
                Toast.makeText(
                    context,
                    event.errorMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is RideShareEvent.ShowSuccessDialog -> {
                // popUpTo removes the screens above the main ride share screen but keeps that
                // screen itself. Pressing back from the success screen therefore returns there and
                // not to the booking steps.
                navController.navigate(RideShareBookingSuccessScreenRoute) {
                    navigateToMainOptions()
                }
            }
            else -> Unit
        }
    }

    companion object {
        private fun NavOptionsBuilder.navigateToMainOptions() {
            // Pop the back stack up to the main ride share screen.
            popUpTo(RideShareMainScreenRoute)
        }
    }
}
