/*
 * Shows a booking's details in a modal sheet: transaction id, driver with shuttle and a tappable
 * phone number, pick-up and drop-off points, a formatted schedule, the passenger count and
 * optional passenger extras. The composable creates a sheet state that skips the half-open
 * position, asks it to show once when it enters composition, and composes the sheet only while
 * that state reports visible. The close icon goes through hideSheetAndDismiss, which animates the
 * sheet away in a coroutine and calls onDismissRequest only when that coroutine ends. Tapping the
 * phone number goes through dialDriver to callDriver, which opens the dialer with the number
 * filled in.
 */
package com.beltetro.components.bottomsheet

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingDetailBottomSheet(
    onDismissRequest: () -> Unit,
    booking: Booking
) {
    // Read here, during composition, because the click lambdas below are not composable and cannot
    // read LocalContext themselves; they capture this value instead.
    val context = LocalContext.current
    // The scope is tied to this composable, so a hide started from it is cancelled if the
    // composable leaves composition; hideSheetAndDismiss still reports dismissal in that case
    // because its completion handler also runs on cancellation.
    val coroutineScope = rememberCoroutineScope()
    val dateTimeHelper = DateTimeHelperImpl()
    // skipPartiallyExpanded = true means show() opens the sheet fully, with no half-height stop in
    // between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Launch the bottom sheet when this composable is created
    LaunchedEffect(Unit) {
        // show() suspends while the sheet animates open; with the key Unit the effect runs once
        // each time this composable enters composition, not on every recomposition.
        sheetState.show()
    }

    // The sheet and all its content are composed only while the state reports visible, so
    // everything below depends on the show() call above taking effect.
    if (sheetState.isVisible) {
        // onDismissRequest is handed to BottomSheet unchanged; only the close icon path in this
        // file hides the sheet before calling it. The content column scrolls vertically, so
        // sections taller than the sheet stay reachable.
        BottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(12.dp),
            containerColor = Color.White,
            sheetContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Horizontal End arrangement pushes the single close icon to the right edge of
                    // the sheet.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Remembered so the same interaction source survives recomposition and a
                        // ripple in progress is not reset.
                        val interactionSource = remember { MutableInteractionSource() }
                        // Padding is applied before clickable, so the touch area is the icon
                        // itself and not its 20dp margins; the unbounded 15dp ripple draws a
                        // circle that can extend past the icon's bounds.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                            contentDescription = "Close icon",
                            modifier = Modifier.padding(top = 20.dp, end = 20.dp).clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = false, radius = 15.dp),
                                onClick = {
                                    hideSheetAndDismiss(coroutineScope, sheetState, onDismissRequest)
                                }
                            ),
                            tint = AppColors.rosewaterBlush
                        )
                    }
                    // Transaction section uses 30dp top and 12dp bottom padding, unlike the
                    // symmetric 20dp used by the sections below it.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            "TRANSACTION ID",
                            style = TextStyle(
                                color = AppColors.cloudKissed,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily
                            )
                        )
                        // The booking id is shown as stored, with no formatting.
                        Text(
                            booking.bookingId,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                    }
                    // Each section is separated by the same 1dp full-width divider with the same
                    // colour literal, repeated at every divider, so a style change must be made at
                    // each one.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // The section labels (DRIVER here, and those below) share one hand-built
                        // TextStyle, not a theme typography style, so they change only by editing
                        // each copy.
                        Text(
                            "DRIVER",
                            style = TextStyle(
                                color = AppColors.cloudKissed,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily
                            )
                        )
                        // Outer row places driver details on the left and the photo on the right
                        // with a 48dp gap between them.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(48.dp)
                        ) {
                            // weight(1f) gives this row whatever width is left after the 48dp
                            // photo and the gap, so long names or shuttle text wrap instead of
                            // pushing the photo off screen.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Row children align to the top by default, so the 5dp top padding
                                // lowers the icon to sit beside the first text line.
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_bus),
                                    contentDescription = "Bus icon",
                                    modifier = Modifier.padding(top = 5.dp).size(
                                        width = 17.dp,
                                        height = 24.dp
                                    ),
                                    tint = AppColors.limeGreen
                                )
                                // fillMaxWidth here fills only the width left inside the weighted
                                // row after the icon and its 8dp spacing.
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(2.dp)
                                ) {
                                    // First and last name are joined with a single space; an empty
                                    // last name leaves a trailing space.
                                    Text(
                                        "${booking.driver.driverFirstName} ${booking.driver.driverLastName}",
                                        style = MaterialTheme.typography.bodyLarge.copy(
                                            color = AppColors.deepSeaBlue
                                        )
                                    )
                                    // Plate number and shuttle details are styled separately in
                                    // one annotated string; the " - " separator has no span of its
                                    // own and takes the Text's default style, so for plate "AB 12"
                                    // and details "Blue van" the line reads "AB 12 - Blue van".
                                    Text(
                                        buildAnnotatedString {
                                            withStyle(
                                                style = SpanStyle(
                                                    color = AppColors.midnightSky,
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight.Medium,
                                                    fontFamily = avenirFontFamily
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
                                    // The shown number and the dialed number both come from the
                                    // same toString() call, so they always match; the whole text
                                    // is the tap target.
                                    Text(
                                        text = booking.driver.driverContactNumber.toString(),
                                        modifier = Modifier.clickable { dialDriver(context, booking) },
                                        style = MaterialTheme.typography.bodyMedium.copy(
                                            color = AppColors.deepSeaBlue
                                        )
                                    )
                                }
                            }
                            // Coil loads the driver picture asynchronously and shows the
                            // placeholder drawable until it arrives; FillBounds stretches the
                            // result to the 48dp square without keeping its aspect ratio before
                            // the circle clip is applied.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(booking.driver.driverPicture)
                                    .build(),
                                contentDescription = "Driver Profile Photo",
                                modifier = Modifier
                                    .size(48.dp)
                                    .border(1.dp, AppColors.electricBlue, CircleShape)
                                    .clip(CircleShape),
                                placeholder = painterResource(R.drawable.ic_profile_cirlce),
                                contentScale = ContentScale.FillBounds,
                            )
                        }
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Pick-up and drop-off sections share the same layout and differ only in
                        // the data source, the pin drawable and its tint.
                        Text(
                            "PICK-UP POINT",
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
                            // Same 5dp top nudge as the bus icon, aligning the pin with the name
                            // line rather than centring it against both lines.
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.green_pin),
                                contentDescription = "Location pin icon",
                                modifier = Modifier.padding(top = 5.dp).size(
                                    width = 17.dp,
                                    height = 24.dp
                                ),
                                tint = AppColors.limeGreen
                            )
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(2.dp)
                            ) {
                                // Name is shown in body text, with the address in smaller 12sp
                                // text beneath it.
                                Text(
                                    booking.pickup.name,
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = AppColors.deepSeaBlue
                                    )
                                )
                                Text(
                                    booking.pickup.address,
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
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            "DROP-OFF POINT",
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
                            // Unlike the other icons, this tint is a colour literal rather than an
                            // AppColors entry.
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.orange_pin),
                                contentDescription = "Location pin icon",
                                modifier = Modifier.padding(top = 5.dp).size(
                                    width = 17.dp,
                                    height = 24.dp
                                ),
                                tint = Color(0xFFFF9544)
                            )
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(2.dp)
                            ) {
                                Text(
                                    booking.dropOff.name,
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = AppColors.deepSeaBlue
                                    )
                                )
                                Text(
                                    booking.dropOff.address,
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
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            "SCHEDULE",
                            style = TextStyle(
                                color = AppColors.cloudKissed,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily
                            )
                        )
                        // This row centres vertically, unlike the other sections, because it holds
                        // a single text line; its icon therefore needs no top padding.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_clock),
                                contentDescription = "Clock icon",
                                modifier = Modifier.size(
                                    width = 17.dp,
                                    height = 24.dp
                                ),
                                tint = Color(0xFF2E3A59)
                            )
                            // Only pickupTime.min is shown. The pattern gives an abbreviated
                            // month, two-digit day, four-digit year, a dash, then 12-hour time
                            // with the day-period marker; uppercase() (locale-independent in
                            // Kotlin) capitalises any lowercase letters in the month and the
                            // marker.
                            Text(
                                dateTimeHelper.getDateTimeFromTimeStamp(
                                    booking.pickupTime.min,
                                    "MMM dd yyyy - hh:mm a"
                                ).uppercase(),
                                style = MaterialTheme.typography.bodyLarge.copy(
                                    color = AppColors.deepSeaBlue
                                )
                            )
                        }
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Passenger section always shows the count; the passenger-type and
                        // substitute-name lines below appear only when their conditions hold.
                        Text(
                            "PASSENGERS",
                            style = TextStyle(
                                color = AppColors.cloudKissed,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily
                            )
                        )
                        // Top-aligned row with the same 5dp icon nudge, so the icon lines up with
                        // the first of up to three text lines.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_passengers),
                                contentDescription = "Passenger icon",
                                modifier = Modifier.padding(top = 5.dp).size(
                                    width = 17.dp,
                                    height = 24.dp
                                ),
                                tint = AppColors.cloudKissed
                            )
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // Only exactly 1 takes the singular: 1 gives "Booked with 1
                                // passenger", while 0 or 3 give "Booked with 0 passengers" and
                                // "Booked with 3 passengers".
                                Text(
                                    "Booked with ${booking.passengers} ${if (booking.passengers == 1) "passenger" else "passengers"}",
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = AppColors.deepSeaBlue
                                    )
                                )
                                // The line is shown when at least one type string is non-empty; an
                                // empty list or a list of only empty strings hides it.
                                if (booking.passengerType.any { it.isNotEmpty() }) {
                                    Text(
                                        buildAnnotatedString {
                                            withStyle(
                                                style = SpanStyle(
                                                    color = AppColors.deepSeaBlue,
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Normal,
                                                    fontFamily = avenirFontFamily
                                                )
                                            ) {
                                                append("with a")
                                            }
                                            append(" ")
                                            withStyle(
                                                style = SpanStyle(
                                                    color = AppColors.deepSeaBlue,
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Bold,
                                                    fontFamily = avenirFontFamily
                                                )
                                            ) {
                                                // joinToString uses its default ", " separator and
                                                // includes every entry, so ["senior", "student"]
                                                // renders as "with a senior, student".
                                                append(booking.passengerType.joinToString())
                                            }
                                        }
                                    )
                                }
                                // Passenger name is shown only for substitute bookings; otherwise
                                // passengerName is not displayed at all.
                                if (booking.isSubstitute) {
                                    Text(
                                        buildAnnotatedString {
                                            withStyle(
                                                style = SpanStyle(
                                                    color = AppColors.deepSeaBlue,
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Normal,
                                                    fontFamily = avenirFontFamily
                                                )
                                            ) {
                                                // Label and value get separate spans so the label
                                                // stays normal weight while the name is bold; the
                                                // space between them has no span.
                                                append("Passenger Name:")
                                            }
                                            append(" ")
                                            withStyle(
                                                style = SpanStyle(
                                                    color = AppColors.deepSeaBlue,
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Bold,
                                                    fontFamily = avenirFontFamily
                                                )
                                            ) {
                                                append(booking.passengerName)
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and places no call, so it needs no
 * call permission. startActivity throws ActivityNotFoundException if no installed app handles the
 * intent; it is caught here and the tap then does nothing.
 */
private fun callDriver(context: Context, phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        // The tel: URI is built from the number text exactly as given, with no cleaning or
        // reformatting of its characters.
        data = Uri.parse("tel:$phoneNumber")
    }
    try {
        // Starts the dialer activity from the context captured during composition.
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app on this device can open the dialer.
    }
}

/**
 * Opt-in is needed because SheetState belongs to the experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheetAndDismiss(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismissRequest: () -> Unit
) {
    // hide() suspends while the sheet animates closed, so it must run in a coroutine launched from
    // the composable's scope.
    coroutineScope.launch {
        // Skips the hide animation when the sheet is already hidden; dismissal is still reported
        // below.
        if (sheetState.isVisible) {
            sheetState.hide()
        }
    }.invokeOnCompletion {
        // invokeOnCompletion runs after the launched coroutine finishes, whether hide() completed,
        // threw, or was cancelled, so the caller is told to dismiss in every case and only after
        // any animation has ended.
        onDismissRequest()
    }
}

/**
 * Adapts a Booking to callDriver by taking the driver's contact number as text; it is the click
 * handler for the phone number line.
 */
private fun dialDriver(context: Context, booking: Booking) {
    callDriver(context, booking.driver.driverContactNumber.toString())
}
