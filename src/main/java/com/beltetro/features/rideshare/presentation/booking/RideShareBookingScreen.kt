/*
 * Builds the booking flow screen: a toolbar, a Google map of the chosen stops and route, and a
 * four-page pager that the user moves through with buttons. Local Compose state holds the step
 * index, the two dialog flags and an error map. The step index drives the pager, the toolbar title
 * and the back button. The error map and error flag are shared with RideShareEventHandler, and the
 * confirmation flag with the pager content. Changes to the chosen stops in the view model state
 * move the camera and request directions. The encoded path in the state is decoded here into the
 * drawn route.
 */
package com.beltetro.features.rideshare.presentation.booking

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.beltetro.R
import com.beltetro.components.dialog.ConfirmationDialog
import com.beltetro.components.dialog.ErrorDialog
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareEvent
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.toolbarPadding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The booking steps over a map of the chosen stops: locations, schedule, passengers and summary.
 * Confirming the summary sends the booking; success opens the success screen and a failure shows
 * an error dialog.
 */
@Composable
fun RideShareBookingScreen(
    navController: NavController,
    rideShareUiState: RideShareState,
    rideShareUiEvent: Flow<RideShareEvent>,
    onAction: (RideShareAction) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Booking step: 0 locations, 1 schedule, 2 passengers, 3 summary. Saved, so coming back from
    // a location list opened by the summary lands on the same step.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
    // Handed to the pager content below; every button in the dialog lowers it again.
    val showConfirmationDialog = remember { mutableStateOf(false) }
    val showErrorDialog = remember { mutableStateOf(false) }
    // Filled through RideShareEventHandler and read by the error dialog under the keys "title" and
    // "message". A missing key shows as empty text.
    val error = remember { mutableStateMapOf<String, String>() }
    // The map shows the user's own position only with a location permission.
    val isLocationPermitted = remember { mutableStateOf(hasLocationPermission(context)) }
    // Mirrors hasLocationPermission: one granted permission of the two is enough. For example,
    // coarse granted and fine denied still turns on the map's own position.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        isLocationPermitted.value = grants.values.any { it }
    }
    // Four pages, one for each value selectedTabIndex can take.
    val pagerState = rememberPagerState(pageCount = { 4 })
    val cameraPositionState = rememberCameraPositionState()
    val selectedPickupPointMarkerState = rememberMarkerState()
    val selectedDropOffPointMarkerState = rememberMarkerState()
    // Rebuilt only when context or navController changes. It holds the same error map and error
    // flag that this screen reads for the error dialog.
    val eventHandler = remember(context, navController) {
        RideShareEventHandler(error, context, navController, showErrorDialog)
    }

    LaunchedEffect(Unit) {
        // Requested on entering composition, and only when neither permission is held. The
        // launcher's callback then updates the map's flag.
        if (!isLocationPermitted.value) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    // Collected only while the screen is at least STARTED.
    LaunchedEffect(Unit) {
        rideShareUiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { event ->
            eventHandler.handleEvent(event)
        }
    }

    // The pager only follows the step chosen by the buttons; it cannot be swiped.
    LaunchedEffect(selectedTabIndex.intValue) {
        // Keyed on the step, so a new step cancels an animation still in progress and scrolls to
        // the latest step.
        pagerState.animateScrollToPage(selectedTabIndex.intValue)
    }

    // The camera centres on the pick-up point, and the route is requested once both stops are
    // chosen.
    LaunchedEffect(rideShareUiState.selectedPickUpPoint, rideShareUiState.selectedDropOffPoint) {
        // With no pick-up point, nothing happens. For example, a set pick-up and a null drop-off
        // move the camera to zoom 14 but send no directions request.
        val pickUpPoint = rideShareUiState.selectedPickUpPoint ?: return@LaunchedEffect
        val pickUpLatLng = LatLng(pickUpPoint.latitude, pickUpPoint.longitude)
        cameraPositionState.position = CameraPosition.fromLatLngZoom(pickUpLatLng, 14f)
        val dropOffPoint = rideShareUiState.selectedDropOffPoint ?: return@LaunchedEffect
        onAction(
            RideShareAction.OnGetDirections(
                originLatLng = pickUpLatLng,
                destinationLatLng = LatLng(dropOffPoint.latitude, dropOffPoint.longitude),
                waypoints = ""
            )
        )
    }

    BackHandler {
        handleBack(navController, selectedTabIndex)
    }

    if (showConfirmationDialog.value) {
        // Yes closes the dialog before sending CreateBooking, so the dialog is gone while the
        // booking is created.
        ConfirmationDialog(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            title = "Confirm Booking",
            message = "Are you sure you want to book this trip?",
            onDismissRequest = { showConfirmationDialog.value = false },
            onCancelClick = { showConfirmationDialog.value = false },
            onYesClick = {
                showConfirmationDialog.value = false
                onAction(RideShareAction.CreateBooking)
            }
        )
    }

    if (showErrorDialog.value) {
        ErrorDialog(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            title = error["title"].orEmpty(),
            message = error["message"].orEmpty(),
            onDismissRequest = { showErrorDialog.value = false },
            onOkayClick = { showErrorDialog.value = false }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The title and the back button both read selectedTabIndex, so they follow the current
        // step.
        val toolbarTitle = RideShareToolbarTitle(selectedTabIndex)
        ToolBar(
            modifier = Modifier
                .fillMaxWidth()
                .paint(
                    painter = painterResource(id = R.drawable.background_top_bar),
                    contentScale = ContentScale.FillBounds
                ),
            title = { with(toolbarTitle) { Content() } },
            subTitle = emptyContent,
            navigationIcon = { RideShareBackButton(navController, selectedTabIndex).Content() },
            actions = emptyToolbarActions,
            contentPadding = toolbarPadding()
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // The Maps SDK needs a location permission for its my-location layer, so the flag
            // follows the permission state.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(isMyLocationEnabled = isLocationPermitted.value)
            ) {
                RideShareMapMarkers(
                    rideShareUiState,
                    selectedPickupPointMarkerState,
                    context,
                    selectedDropOffPointMarkerState
                ).Content()
                // The route is drawn only once an encoded path is in the state. It is decoded
                // again each time this map content recomposes.
                rideShareUiState.encodedPath?.let { encodedPath ->
                    Polyline(
                        points = decodePolyline(encodedPath),
                        color = AppColors.midnightSky,
                        width = 10f
                    )
                }
            }
            // Drawn after the map inside the Box, so the spinner sits on top of the map while a
            // booking is created.
            if (rideShareUiState.isCreatingBooking) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        val pagerContent = RideShareBookingPagerContent(
            uiState = rideShareUiState,
            selectedTabIndex = selectedTabIndex,
            onAction = onAction,
            navController = navController,
            showConfirmationDialog = showConfirmationDialog
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            userScrollEnabled = false
        ) { page ->
            with(pagerContent) { Content(page) }
        }
    }
}

/**
 * Back steps to the previous booking page; on the first page it leaves the screen.
 */
internal fun handleBack(navController: NavController, selectedTabIndex: MutableIntState) {
    // For example, back on step 2 (passengers) goes to step 1, and the LaunchedEffect on the index
    // then scrolls the pager there. On step 0, the screen is popped.
    if (selectedTabIndex.intValue > 0) {
        selectedTabIndex.intValue -= 1
    } else {
        navController.popBackStack()
    }
}

/**
 * Either the fine or the coarse location permission is enough for the map's own position.
 */
internal fun hasLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

/**
 * Decodes an encoded polyline, such as a route's overview polyline, into its points. Each value
 * is a zig-zag encoded delta in 1e-5 degrees, sent as 5-bit chunks offset by 63.
 */
private fun decodePolyline(encodedPath: String): List<LatLng> {
    val points = mutableListOf<LatLng>()
    var index = 0
    var latitude = 0
    var longitude = 0
    // latitude and longitude hold running totals in units of 1e-5 degrees. Each point's values are
    // deltas added to the previous point's, starting from 0.
    while (index < encodedPath.length) {
        var result = 0
        var shift = 0
        var chunk: Int
        // Each chunk adds its low 5 bits at the next higher position, and a chunk of 0x20 or more
        // means another chunk follows. For example, chunks 33 then 2 give 1 + (2 shl 5) = 65. The
        // loop also stops at the end of the string, so a value cut short cannot read past it.
        do {
            chunk = encodedPath[index++].code - 63
            result = result or ((chunk and 0x1f) shl shift)
            shift += 5
        } while (chunk >= 0x20 && index < encodedPath.length)
        // The low bit carries the sign. 65 is odd, so the delta is (65 shr 1).inv() = -33; an even
        // 64 gives +32.
        latitude += if (result and 1 != 0) (result shr 1).inv() else result shr 1

        result = 0
        shift = 0
        // If the string ends right after a latitude, no final point is added for it.
        if (index >= encodedPath.length) break
        do {
            chunk = encodedPath[index++].code - 63
            result = result or ((chunk and 0x1f) shl shift)
            shift += 5
        } while (chunk >= 0x20 && index < encodedPath.length)
        longitude += if (result and 1 != 0) (result shr 1).inv() else result shr 1

        // For example, totals of 3850000 and -12345 give the point 38.5, -0.12345.
        points.add(LatLng(latitude / 1e5, longitude / 1e5))
    }
    return points
}
