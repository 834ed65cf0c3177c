/*
 * Shows the used-bookings page of the ride-share booking history as a scrolling list built from
 * the shared RideShareState. When it first appears with no used bookings, it asks for page 1
 * through onAction. While it is on screen it shows error events from uiEvent as toasts. Tapping a
 * row opens the booking detail screen, and the rate action opens the rate-driver screen, each with
 * the tapped booking. A spinner row and an empty-list message follow the rows.
 */
package com.beltetro.features.rideshare.presentation.booking_history

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.beltetro.components.list_item.BookingHistoryListItem
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareEvent
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.routes.RideShareBookingHistoryDetailScreenRoute
import com.beltetro.shared.routes.RideShareRateDriverScreenRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun UsedBookingListPagerItem(
    navController: NavController,
    uiState: RideShareState,
    uiEvent: Flow<RideShareEvent>,
    onAction: (RideShareAction) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // The constant key runs this once each time the page enters composition, reading uiState as it
    // is then. A page that already holds used bookings is not fetched again.
    LaunchedEffect(true) {
        if (uiState.usedBookings.isEmpty()) {
            onAction(RideShareAction.OnGetBookingList(1))
        }
    }

    LaunchedEffect(Unit) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so no toasts
        // appear while the screen is in the background. collectLatest cancels an unfinished
        // handler when a newer event arrives.
        uiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest {
            // Only error messages are handled here; every other event is ignored on this page.
            when(it) {
                is RideShareEvent.ShowErrorMessage -> {
                    Toast
                        .makeText(context, it.errorMessage, Toast.LENGTH_SHORT)
                        .show()
                }
                else -> Unit
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Keys must be unique, so two bookings with the same bookingId would make the list throw.
        // Stable keys keep each row's state with its booking when the list reloads.
        items(
            items = uiState.usedBookings,
            key = { it.bookingId }
        ) {
            BookingHistoryListItem(
                it,
                highlighted = false,
                hideActions = false,
                onClick = {
                    navController.navigate(
                        route = RideShareBookingHistoryDetailScreenRoute(booking = it)
                    )
                },
                onRate = {
                    navController.navigate(
                        route = RideShareRateDriverScreenRoute(booking = it)
                    )
                }
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(1f),
                thickness = 1.dp,
                color = Color(0xFFE5EFF7)
            )
        }

        // This item comes after the rows, so during a load the spinner appears below any bookings
        // already shown.
        item {
            if (uiState.isLoading) {
                Box(
                    modifier = Modifier.fillParentMaxWidth(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }

        item {
            // The check on isLoading means the spinner and this text never show together. For
            // example, an empty list that is still loading shows only the spinner.
            if (uiState.usedBookings.isEmpty() && !uiState.isLoading) {
                Text(
                    text = "List is empty",
                    modifier = Modifier.fillMaxWidth(1f),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
