/*
 * Builds the ride share start screen in Compose. The main composable passes the view model's
 * state, its one-off event flow and the action callback into a ConstraintLayout. The smaller
 * composables and action builders below supply the toolbar, the pick-up card and the row of active
 * bookings. Bookings are reloaded on each resume, and events are handled only while the screen is
 * started. A location prompt started from an event reports back through handleActivityResult.
 * ActiveBookings holds the one piece of local state, the index of the chosen booking, which both
 * of its action buttons depend on.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.beltetro.AppEntryPoint
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareEvent
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.features.rideshare.presentation.booking.hasLocationPermission
import com.beltetro.shared.helpers.GoogleMapsHelper
import com.beltetro.shared.routes.RideShareBookingHistoryDetailScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Start screen of the ride share graph: the pick-up prompt and the active bookings from today on,
 * refreshed on every resume and by pulling down. Errors are toasted, and a request to turn the
 * location on is shown through the system prompt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RideShareBookAShuttleScreen(
    navController: NavController,
    rideShareUiState: RideShareState,
    rideShareUiEvent: Flow<RideShareEvent>,
    onAction: (RideShareAction) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Looked up once per composition of this screen rather than on every recomposition.
    val dateTimeHelper = remember {
        EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java).dateTimeHelper()
    }
    val pullToRefreshState = rememberPullToRefreshState()

    // Passed to handleRideShareEvent so an event can start the system location prompt; whatever
    // the user chooses comes back to handleActivityResult.
    val locationRequestLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleActivityResult(result, onAction)
    }

    // Collected only while the screen is at least STARTED, so screens above it get the events.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an event that is still running when the next one
        // arrives. The Unit key keeps this one collector for as long as the screen stays in
        // composition.
        rideShareUiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { event ->
            handleRideShareEvent(context, locationRequestLauncher, event)
        }
    }

    // Each resume reloads the active bookings and, with the location permission held, the
    // current location.
    DisposableEffect(lifecycleOwner) {
        // A newly added observer is first brought up to the lifecycle's current state. If the
        // screen is already resumed, it gets ON_RESUME at once, so the first load needs no
        // separate call.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                GetBookingListAction(onAction).invoke()
                // The permission is checked on every resume because it may have been granted or
                // revoked in system settings while the screen was away.
                if (hasLocationPermission(context)) {
                    onAction(RideShareAction.OnGetCurrentLocation)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // DisposableEffect needs its block to end in a dispose result. That result runs when the
        // screen leaves composition, or when lifecycleOwner changes and a new observer is about to
        // be registered for the new owner.
        OnDisposeResult(lifecycleOwner, observer)
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The content is built as a value and then invoked inside this ConstraintLayout, whose
        // scope is handed over as scope.
        ConstraintLayoutContent(
            scope = this,
            // ConstraintLayout itself re-measures when the helpers change, so nothing more is
            // needed here.
            onHelpersChanged = {},
            uiState = rideShareUiState,
            onAction = onAction,
            pullToRefreshState = pullToRefreshState,
            navController = navController,
            dateTimeHelper = dateTimeHelper
        ).invoke()
    }
}

/**
 * A location turned on from the system prompt is read right away; a declined prompt changes
 * nothing.
 */
private fun handleActivityResult(result: ActivityResult, onAction: (RideShareAction) -> Unit) {
    if (result.resultCode == Activity.RESULT_OK) {
        onAction(RideShareAction.OnGetCurrentLocation)
    }
}

/**
 * Toolbar of the book-a-shuttle screen: back on the left, the booking history on the right.
 */
@Composable
internal fun RideShareToolbar(
    modifier: Modifier = Modifier,
    menuAction: () -> Unit,
    backAction: () -> Unit
) {
    // SpaceBetween pushes the two icons to the edges, with the title between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each icon remembers its own interaction source, so pressing one shows no ripple on the
        // other. The unbounded 20 dp ripple can spread past the icon's bounds.
        Icon(
            painter = painterResource(id = R.drawable.ic_white_left_arrow),
            contentDescription = stringResource(id = R.string.back_icon_description),
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 20.dp),
                onClick = backAction
            ),
            tint = Color.White
        )
        Text(
            text = "Ride Share",
            style = MaterialTheme.typography.headlineSmall.copy(color = Color.White)
        )
        // This icon is sized to 24 dp before clickable is applied, so its touch area is that 24 dp
        // box.
        Icon(
            painter = painterResource(id = R.drawable.ic_booking_history),
            contentDescription = "Booking history icon",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 20.dp),
                    onClick = menuAction
                ),
            tint = Color.White
        )
    }
}

/**
 * The toolbar's menu opens the booking history.
 */
internal fun toolbarMenuAction(navController: NavController): () -> Unit =
    OpenBookingHistoryAction(navController)

/**
 * The toolbar's back arrow, built from NavigateUpAction with the same nav controller that the menu
 * action uses.
 */
internal fun toolbarBackAction(navController: NavController): () -> Unit =
    NavigateUpAction(navController)

/**
 * Pulling down reloads the active bookings.
 */
internal fun pullToRefreshAction(onAction: (RideShareAction) -> Unit): () -> Unit =
    GetBookingListAction(onAction)

/**
 * The card that starts a booking: tapping the pick-up field opens the pick-up list. The field is
 * disabled while the bookings load.
 */
@Composable
internal fun SelectPickUpPoint(
    modifier: Modifier = Modifier,
    onPickUpPoint: () -> Unit,
    activeBookings: List<Booking>,
    isLoading: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_circled_rideshare),
            contentDescription = "Ride share icon",
            modifier = Modifier.size(64.dp)
        )
        // The heading changes to a follow-up prompt once at least one active booking exists; an
        // empty list shows the first question.
        Text(
            text = if (activeBookings.isEmpty()) "Where are you headed?" else "Book another trip",
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.headlineSmall.copy(
                color = AppColors.deepSeaBlue,
                textAlign = TextAlign.Center
            )
        )
        // Modifier order matters here: clickable comes before padding, so the whole padded row
        // takes the tap, not just its content. While isLoading is true, taps are ignored and no
        // ripple shows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, AppColors.morningMist, RoundedCornerShape(12.dp))
                .background(AppColors.lightIceBlue, RoundedCornerShape(12.dp))
                .clickable(enabled = !isLoading, onClick = onPickUpPoint)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.green_pin),
                contentDescription = "Location pin icon",
                tint = AppColors.limeGreen
            )
            // weight(1f) gives the label all the spare width, which pushes the arrow to the end of
            // the row.
            Text(
                text = "Select pick-up point",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.cloudKissed)
            )
            // Color.Unspecified draws the arrow in the drawable's own colours, with no tint.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * The active bookings as a row of pick-up times. The chosen booking can be shown in full, or
 * followed in Google Maps once its driver location is known. Nothing is shown while loading or
 * when there is no booking.
 */
@Composable
internal fun ActiveBookings(
    navController: NavController,
    activeBookings: List<Booking>,
    isLoading: Boolean
) {
    // Returning before any state is remembered means nothing in this section is composed while
    // loading or empty.
    if (isLoading || activeBookings.isEmpty()) return

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val dateTimeHelper = remember {
        EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java).dateTimeHelper()
    }
    // Plain remember: while the return above skips this call, its slot is dropped. After a pass
    // that showed nothing, the selection starts again at 0. It is also lost when the activity is
    // recreated.
    val selectedBookingIndex = remember { mutableIntStateOf(0) }
    // A shorter list after a refresh falls back to the first booking.
    if (selectedBookingIndex.intValue !in activeBookings.indices) {
        selectedBookingIndex.intValue = 0
    }
    // This is read after the reset above, so the index is in range. For example, index 2 with a
    // list refreshed to two bookings (indices 0 and 1) becomes 0, and the first booking is chosen.
    val selectedBooking = activeBookings[selectedBookingIndex.intValue]

    Column(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = "ACTIVE BOOKINGS",
            style = TextStyle(
                color = AppColors.cloudKissed,
                fontSize = 12.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = avenirFontFamily
            )
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // LazyRow requires unique keys, so two bookings with the same bookingId in one list
            // make it throw. Keys also keep each item's state with its booking when the order
            // changes. Each item receives the same MutableIntState that the buttons below read.
            items(
                count = activeBookings.size,
                key = ActiveBookingKey(::bookingItemKey, activeBookings),
                contentType = ActiveBookingContentType(activeBookings)
            ) { index ->
                ActiveBookingItem(activeBookings, selectedBookingIndex, dateTimeHelper)
                    .invoke(this, index)
            }
        }
        // The route carries the booking chosen at this composition. A change of selection
        // recomposes this section and rebuilds the lambda with the new booking.
        HorizontalFilledButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navController.navigate(RideShareBookingHistoryDetailScreenRoute(selectedBooking))
            },
            text = "VIEW BOOKING",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            containerColor = AppColors.midnightSky,
            contentColor = Color.White
        )
        // The button is enabled only when the chosen booking has a non-empty driver location. The
        // click handler checks again, because it reads the index only at click time.
        HorizontalFilledButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                openSelectedShuttleLink(activeBookings, selectedBookingIndex, context, uriHandler)
            },
            enabled = !selectedBooking.driverLocation.isNullOrEmpty(),
            text = "TRACK SHUTTLE",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            containerColor = Color.White,
            contentColor = AppColors.midnightSky,
            disabledContainerColor = Color.White,
            disabledContentColor = AppColors.midnightSky.copy(alpha = 0.2f)
        )
    }
}

/**
 * Each booking row is keyed by its booking id.
 */
internal fun bookingItemKey(index: Int, booking: Booking): Any = booking.bookingId

/**
 * Opens the chosen booking's driver location in Google Maps, or through the URI handler when the
 * Maps app is missing. A booking without a driver location opens nothing.
 */
internal fun openSelectedShuttleLink(
    activeBookings: List<Booking>,
    selectedBookingIndex: MutableIntState,
    context: Context,
    uriHandler: UriHandler
) {
    // The index is read at click time. getOrNull returns null instead of throwing when the index
    // is out of range for this list.
    val mapLink = activeBookings.getOrNull(selectedBookingIndex.intValue)?.driverLocation
    if (mapLink.isNullOrEmpty()) return
    // The trailing lambda is the fallback: it hands the same link to the URI handler.
    GoogleMapsHelper.launchGoogleMaps(context, mapLink) {
        uriHandler.openUri(mapLink)
    }
}
