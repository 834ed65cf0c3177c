/*
 * Shows one ride-share booking in a scrolling column of sections and lets the rider cancel it
 * while its status is 0. The screen keeps only its dialog flags and the last error text. Booking
 * data comes from the Booking argument. The shuttle position, distance matrix and loading flag
 * come from uiState once the screen has fired its fetch and tracking actions. A cancel goes out
 * through onAction only after the confirmation dialog is accepted, and its outcome arrives as a
 * one-off event on uiEvent that opens either the success or the error dialog. PointSection lays
 * out the shuttle, pick-up and drop-off sections in one shared layout, and callDriver hands the
 * driver's number to the system dialer.
 */
package com.beltetro.features.rideshare.presentation.booking_history

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.dialog.ConfirmationDialog
import com.beltetro.components.dialog.ErrorDialog
import com.beltetro.components.dialog.SuccessDialog
import com.beltetro.components.rating_bar.StarRatingBar
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareEvent
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.shared.routes.RideShareBookingHistoryScreenRoute
import com.beltetro.shared.routes.RideShareMainScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.toolbarPadding
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The toolbar slots are top-level values, so the same lambda instances are passed on every
 * recomposition rather than new ones being built inline.
 */
internal val bookingHistoryDetailTitle: @Composable ColumnScope.() -> Unit = {
    Text("Booked Schedules", style = MaterialTheme.typography.titleLarge.copy(color = Color.Unspecified))
}

/**
 * This is passed as the toolbar's subTitle slot further down, where it draws nothing.
 */
internal val bookingHistoryDetailNavigationIcon: @Composable (() -> Unit) = {
    // Empty navigation icon
}

internal val bookingHistoryDetailActions: @Composable RowScope.() -> Unit = {
  // Empty actions
}

/**
 * Detail view for one booking. It shows the booking ID, driver, pick-up and drop-off points,
 * schedule and passengers, and the tracked shuttle's position with its distance and time to the
 * pick-up point. When status is 0 it also offers a cancel button. The result of a cancel request
 * comes back through uiEvent, not through uiState; uiState is read for the shuttle and for the
 * button's loading spinner.
 */
@Composable
fun RideShareBookingHistoryDetailScreen(
    navController: NavController,
    uiState: RideShareState,
    uiEvent: Flow<RideShareEvent>,
    onAction: (RideShareAction) -> Unit,
    booking: Booking
) {

    // remember keeps these flags across recompositions only. They start again as false when the
    // screen re-enters composition or after a configuration change.
    var showConfirmationDialog by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    var showSuccessDialog by remember { mutableStateOf(false) }
    // Holds the text of the last ShowErrorMessage event. Both close callbacks of the error dialog
    // set it back to null.
    var errorMessage by remember { mutableStateOf<String?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Used only to format the pick-up timestamp in the schedule section.
    val dateTimeHelper = DateTimeHelperImpl()

    // On opening, the booking's trip stops are fetched and its shuttle's live position is followed.
    LaunchedEffect(booking.bookingId) {
        // Both requests are keyed on bookingId. They are sent again if this screen is recomposed
        // with a different booking, but not on ordinary recompositions.
        onAction(RideShareAction.OnGetBookingDetails(booking.bookingId))
        onAction(RideShareAction.OnTrackShuttleLocation(booking.shuttle.id))
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and keeps the
    // uiEvent flow it saw then. flowWithLifecycle pauses collection while the lifecycle is below
    // STARTED. collectLatest cancels an unfinished handler when a newer event arrives. Events
    // other than the two handled here are ignored.
    LaunchedEffect(Unit) {
        uiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { event ->
            when (event) {
                is RideShareEvent.ShowErrorMessage -> {
                    // Both values are set in the same handler, so the dialog composes with the
                    // message already in place.
                    showErrorDialog = true
                    errorMessage = event.errorMessage
                }
                is RideShareEvent.ShowSuccessDialog-> {
                    showSuccessDialog = true
                }
                else -> {}
            }
        }
    }

    // Dismissing and cancelling both just close the dialog. Only onYesClick sends the cancel
    // request, using this screen's booking ID.
    if (showConfirmationDialog) {
        ConfirmationDialog(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            "Are you sure you wanted to cancel this booking?",
            onCancelClick = {
                showConfirmationDialog = false
            },
            onYesClick = {
                showConfirmationDialog = false
                onAction(RideShareAction.OnCancelBooking(booking.bookingId))
            },
            onDismissRequest = {
                showConfirmationDialog = false
            }
        )

    }
    // Opened by a ShowSuccessDialog event. Its fixed texts assume the event answers a cancel
    // request.
    if (showSuccessDialog) {
        SuccessDialog(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            {
                showSuccessDialog = false
                // popUpTo is not inclusive, so everything above the main screen is popped before
                // the history screen is pushed. For example, a stack of Main, History, Detail
                // becomes Main, History, with a new History entry.
                navController.navigate(RideShareBookingHistoryScreenRoute){
                    popUpTo(RideShareMainScreenRoute)
                }
            },
            ImageVector.vectorResource(id = R.drawable.ic_success_check),
            "Cancellation Success",
            "Your booking is now cancelled."
        )
    }
    // The dialog gets a fixed heading, then the stored message turned into text with toString,
    // then two close callbacks.
    if (showErrorDialog) {
        ErrorDialog(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            "Cancellation Failed",
            errorMessage.toString(),
            {
                // Both callbacks reset the flag and the message in the same way, however the
                // dialog is closed.
                showErrorDialog = false
                errorMessage = null
            },
            {
                showErrorDialog = false
                errorMessage = null
            })
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
    ) {
        // The toolbar sits outside the scrolling column, so it stays fixed at the top while the
        // sections below it scroll.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The back arrow is supplied as the navigation icon and pops the back stack itself.
            ToolBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .paint(
                        painterResource(R.drawable.background_top_bar),
                        contentScale = ContentScale.FillBounds
                    ),
                title = bookingHistoryDetailTitle,
                subTitle = bookingHistoryDetailNavigationIcon,
                navigationIcon = {
                    Icon(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 20.dp),
                                onClick = { navController.popBackStack() }
                            ),
                        painter = painterResource(R.drawable.ic_white_left_arrow),
                        contentDescription = stringResource(R.string.back_icon_description),
                        tint = Color.White
                    )
                },
                actions = bookingHistoryDetailActions,
                contentPadding = toolbarPadding()
            )
            // Only this column scrolls. Its sections are separated by 1 dp dividers in the same
            // light colour.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .background(color = Color.White)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The heading reads transaction ID, but the value under it is
                    // booking.bookingId, the same ID used to fetch, track and cancel.
                    Text(
                        text = "TRANSACTION ID",
                        style = TextStyle(
                            color = AppColors.cloudKissed,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily
                        )
                    )
                    Text(
                        text = booking.bookingId,
                        color = AppColors.deepSeaBlue,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Text(
                        text = "DRIVER",
                        style = TextStyle(
                            color = AppColors.cloudKissed,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily
                        )
                    )
                    // The driver details and the photo sit side by side with a 48 dp gap between
                    // them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(48.dp)
                    ) {
                        // weight(1f) gives this row all the width left after the 48 dp photo and
                        // the gap, so long text wraps instead of pushing the photo out.
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The 5 dp top padding moves the icon down beside the first line of
                            // text.
                            Icon(
                                modifier = Modifier
                                    .padding(top = 5.dp)
                                    .size(width = 17.dp, height = 24.dp),
                                imageVector = ImageVector.vectorResource(R.drawable.ic_bus),
                                contentDescription = "Bus icon",
                                tint = AppColors.limeGreen
                            )
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(2.dp)
                            ) {
                                Text(
                                    text = "${booking.driver.driverFirstName} ${booking.driver.driverLastName}",
                                    color = AppColors.deepSeaBlue
                                )
                                // A single Text holds the plate in medium weight, a spaced dash,
                                // then the vehicle details in normal weight, for example the
                                // plate, " - ", then the details.
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            style = SpanStyle(
                                                color = AppColors.midnightSky,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Medium,
                                                fontFamily = avenirFontFamily,
                                            )
                                        ) {
                                            append(booking.shuttle.shuttlePlateNumber)
                                        }
                                        append(" - ")
                                        withStyle(
                                            style = SpanStyle(
                                                color = AppColors.deepSeaBlue,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = avenirFontFamily
                                            )
                                        ) {
                                            append(booking.shuttle.shuttleDetails)
                                        }
                                    }
                                )
                                // The number is converted with toString once for display and once
                                // for dialing, so the dialer receives exactly the text shown.
                                Text(
                                    modifier = Modifier.clickable {
                                        callDriver(context, booking.driver.driverContactNumber.toString())
                                    },
                                    text = booking.driver.driverContactNumber.toString(),
                                    style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.deepSeaBlue)
                                )
                                // A rating of 0 hides both the stars and the feedback. Any other
                                // value is drawn as a float on a bar passed isEnabled = false,
                                // with the written feedback under it.
                                if (booking.rating.rating != 0){
                                    StarRatingBar(
                                        rating = booking.rating.rating.toFloat(),
                                        iconDimension = 8.0f,
                                        isEnabled = false
                                    )

                                    Text(
                                        text = booking.rating.feedback,
                                        style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.deepSeaBlue)
                                    )
                                }

                            }


                        }
                        // Coil loads the driver's picture and shows the placeholder until it
                        // arrives. Because the 50 percent corner shape is used for both the border
                        // and the clip, the 48 dp square becomes a circle.
                        AsyncImage(
                            modifier = Modifier
                                .size(48.dp)
                                .border(1.dp, AppColors.electricBlue, RoundedCornerShape(50))
                                .clip(shape = RoundedCornerShape(50)),
                            model =
                                ImageRequest
                                    .Builder(context)
                                    .data(booking.driver.driverPicture)
                                    .build(),
                            placeholder = painterResource(R.drawable.ic_profile_cirlce),
                            contentDescription = "Driver Profile Photo",
                            contentScale = ContentScale.FillBounds
                        )
                    }

                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )
                // While the shuttle is tracked: where it is and, once the distance matrix answers,
                // how far it is from the pick-up point and how long it takes to get there.
                uiState.shuttleLocation?.let { location ->
                    PointSection(
                        title = "SHUTTLE LOCATION",
                        icon = R.drawable.ic_bus,
                        contentDescription = "Shuttle icon",
                        tint = AppColors.limeGreen,
                        name = "${location.lat}, ${location.lng}",
                        detail = uiState.distanceMatrix?.rows?.firstOrNull()?.elements?.firstOrNull()
                            ?.let { "${it.distance.text} - ${it.duration.text} to your pick-up point" }
                    )
                    // The detail line above uses only the first element of the first row. With a
                    // null matrix or empty lists it stays null, and only the coordinates show. For
                    // example, with distance text 3 km and duration text 7 mins the line reads "3
                    // km - 7 mins to your pick-up point". This divider sits inside let, so it
                    // disappears together with the section when there is no shuttle location.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )
                }
                // The pick-up and drop-off sections always show, with the stop's name over its
                // address. They differ only in pin icon and tint.
                PointSection(
                    title = "PICK-UP POINT",
                    icon = R.drawable.green_pin,
                    contentDescription = "Location pin icon",
                    tint = AppColors.limeGreen,
                    name = booking.pickup.name,
                    detail = booking.pickup.address
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )
                PointSection(
                    title = "DROP-OFF POINT",
                    icon = R.drawable.orange_pin,
                    contentDescription = "Location pin icon",
                    tint = Color(0xFFFF9544),
                    name = booking.dropOff.name,
                    detail = booking.dropOff.address
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )
                // The schedule section is built inline instead of with PointSection because its
                // clock icon is centred vertically and it has no detail line.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Text(
                        text = "SCHEDULE",
                        style = TextStyle(
                            color = AppColors.cloudKissed,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily
                        )
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier
                                .size(width = 17.dp, height = 24.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_clock),
                            contentDescription = "Clock icon",
                            tint = Color(0xFF2E3A59)
                        )
                        // pickupTime.min is formatted with a 12-hour pattern and then upper-cased
                        // with Locale.ROOT. The month abbreviation and the AM/PM marker therefore
                        // come out in capitals, and the casing rules do not change with the device
                        // locale.
                        Text(
                            text = dateTimeHelper.getDateTimeFromTimeStamp(
                                booking.pickupTime.min,
                                "MMM dd, yyyy - hh:mm a"
                            )
                                .uppercase(Locale.ROOT),
                            color = AppColors.deepSeaBlue
                        )
                    }
                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )
                // This section has up to three lines. The count always shows, while the passenger
                // types and the substitute's name show only when present.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Text(
                        text = "PASSENGERS",
                        style = TextStyle(
                            color = AppColors.cloudKissed,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily
                        )
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Icon(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .size(width = 17.dp, height = 24.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_passengers),
                            contentDescription = "Passenger icon",
                            tint = AppColors.cloudKissed
                        )
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {

                            // The noun is singular only for exactly 1. A count of 1 gives "Booked
                            // with 1 passenger", while 0 or 3 give "passengers".
                            Text(
                                text = "Booked with ${booking.passengers} ${if (booking.passengers == 1) "passenger" else "passengers"}",
                                color = AppColors.deepSeaBlue
                            )
                            // This line appears only when at least one entry has text.
                            // joinToString then lists the entries separated by ", " after the
                            // words "with a".
                            if (booking.passengerType.any { it.isNotEmpty() }) {
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            style = SpanStyle(
                                                color = AppColors.deepSeaBlue,
                                                fontSize = 12.sp,
                                                fontFamily = avenirFontFamily,
                                                fontWeight = FontWeight.Normal
                                            )
                                        ) { append("with a") }
                                        append(" ")
                                        withStyle(
                                            style = SpanStyle(
                                                color = AppColors.deepSeaBlue,
                                                fontSize = 12.sp,
                                                fontFamily = avenirFontFamily,
                                                fontWeight = FontWeight.Bold
                                            )
                                        ) { append(booking.passengerType.joinToString()) }

                                    }
                                )
                            }
                            // The passenger name line shows only for substitute bookings.
                            if (booking.isSubstitute) {
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            style = SpanStyle(
                                                color = AppColors.deepSeaBlue,
                                                fontSize = 12.sp,
                                                fontFamily = avenirFontFamily,
                                                fontWeight = FontWeight.Normal
                                            )
                                        ) { append("Passenger Name:") }
                                        append(" ")
                                        withStyle(
                                            style = SpanStyle(
                                                color = AppColors.deepSeaBlue,
                                                fontSize = 12.sp,
                                                fontFamily = avenirFontFamily,
                                                fontWeight = FontWeight.Bold
                                            )
                                        ) { append(booking.passengerName) }
                                    }
                                )
                            }
                        }
                    }
                }

                // Cancelling is offered only for status 0. Any other status leaves no button at
                // the end of the column.
                val status = booking.status
                if (status == 0) {
                    OutlinedButton(
                        onClick = { showConfirmationDialog = true },
                        modifier = Modifier
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 40.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = AppColors.electricBlue
                        ),
                        border = BorderStroke(1.dp, AppColors.cloudKissed)
                    ) {
                        // The spinner follows uiState.isLoading as a whole, not a flag owned by
                        // this button. While it is true, the spinner replaces the label.
                        if (uiState.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(25.dp),
                                strokeWidth = 3.dp,
                                strokeCap = StrokeCap.Round
                            )
                        } else {
                            Text(
                                text = "CANCEL BOOKING",
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = avenirFontFamily
                                )
                            )
                        }
                    }
                }


            }
        }
    }

}

// Opens the dialer prefilled with the given number.
private fun callDriver(context: Context, phoneNumber: String) {
    // The number goes into a tel: URI exactly as given, with no reformatting.
    val uri = Uri.parse("tel:$phoneNumber")
    try {
        // ACTION_DIAL only opens the dialer with the number filled in. No call permission is
        // needed, and the rider still has to start the call.
        context.startActivity(Intent(Intent.ACTION_DIAL, uri))
    } catch (e: ActivityNotFoundException) {
        // No dialer is available on this device; the tap does nothing.
    }
}

/**
 * One point of the booking (pick-up, drop-off, the tracked shuttle): a small title over an icon
 * beside the point's name and, when there is one, a smaller line of detail.
 */
@Composable
private fun PointSection(
    title: String,
    @DrawableRes icon: Int,
    contentDescription: String,
    tint: Color,
    name: String,
    detail: String?
) {
    // The padding and title style match the other sections of the detail screen, so all sections
    // line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = AppColors.cloudKissed,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily
            )
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .size(width = 17.dp, height = 24.dp),
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = contentDescription,
                tint = tint
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    text = name,
                    color = AppColors.deepSeaBlue
                )
                // When detail is null, only the name shows. Otherwise a smaller 12 sp line appears
                // under the name.
                detail?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }
        }
    }
}
