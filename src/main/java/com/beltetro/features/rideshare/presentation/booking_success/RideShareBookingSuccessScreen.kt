/*
 * Renders the confirmation screen shown after a ride-share booking is created: a success banner,
 * the route card with pickup time, the driver and shuttle details, and a DONE button.
 * RideShareBookingSuccessScreen reads the booking from the shared RideShareState and hands it to
 * BookingDetails and DriverDetails; when createdBooking is null, only the banner and button
 * appear. All three exits (system back, the container's back arrow and DONE) go through one helper
 * that dispatches ResetBooking and then pops the back stack. BookingDetails gets its date
 * formatter from the Hilt application entry point, because a composable cannot take constructor
 * injection.
 */
package com.beltetro.features.rideshare.presentation.booking_success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.AppEntryPoint
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.modifiers.dropShadow
import com.beltetro.ui.theme.AppColors
import dagger.hilt.android.EntryPointAccessors

/**
 * Draws the route card and, below it, the pickup time and advisory text. Inside the card a
 * ConstraintLayout stacks the pickup ring, an arrow and the drop-off pin in one column, and
 * vertically centres each text column on its marker.
 */
@Composable
fun BookingDetails(
    booking: Booking
) {
 val context =   LocalContext.current
    // remember keeps the entry-point lookup from running on every recomposition. It has no key, so
    // the context captured on first composition is the one used.
    val entryPoint =  remember {
        EntryPointAccessors.fromApplication(
            context,
            AppEntryPoint::class.java
        )
    }
    // This is called on each recomposition, but always on the remembered entry point.
    val dateTimeHelper = entryPoint.dateTimeHelper()

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
        ,
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // Modifier order matters here: dropShadow comes before clip, so the shadow is drawn
        // outside the rounded clip instead of being cut off. The final padding(24) sits after the
        // background, so it insets the content inside the white card.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 19.dp)
                .fillMaxWidth(1f)
                .dropShadow(
                    RoundedCornerShape(16.dp),
                    Color(0x1A1267B8),
                    20.dp,
                    3.dp,
                    0.dp
                )
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(24.dp)
        ) {
            val (
                pickUpPointIndicator,
                dropOffPointIndicator,
                arrowIcon,
                pickUpDetails,
                dropOffDetails
            ) = createRefs()
            // The empty ring is the pickup marker. Every other element in the card is positioned
            // relative to it, directly or through the arrow.
            Box(
                modifier = Modifier
                    .constrainAs(pickUpPointIndicator) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .size(38.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppColors.cloudKissed, CircleShape)
                    .background(Color.White, CircleShape)
            )
            // Linking both start and end to the marker centres the arrow under it.
            // fillToConstraints makes the arrow exactly as wide as the 38dp marker.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_booking_arrow),
                contentDescription = "Booking arrow icon",
                modifier = Modifier
                    .constrainAs(arrowIcon) {
                        start.linkTo(pickUpPointIndicator.start)
                        top.linkTo(pickUpPointIndicator.bottom, margin = 2.dp)
                        end.linkTo(pickUpPointIndicator.end)
                        width = Dimension.fillToConstraints
                    }
                ,
                tint = Color.Unspecified
            )
            // The pin is centred under the arrow the same way, 2dp below it. Its padding(10) comes
            // after the border and background, so the glyph is drawn in 38 - 2×10 = 18dp inside
            // the ring.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.blue_pin),
                contentDescription = "Pin icon",
                modifier = Modifier
                    .constrainAs(dropOffPointIndicator) {
                        start.linkTo(pickUpPointIndicator.start)
                        top.linkTo(arrowIcon.bottom, margin = 2.dp)
                        end.linkTo(pickUpPointIndicator.end)
                    }
                    .size(38.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppColors.cloudKissed, CircleShape)
                    .background(Color.White, CircleShape)
                    .padding(10.dp)
                ,
                tint = Color(0xFF3CA5FF)
            )
            // Linking both top and bottom to the marker centres the text on the 38dp ring; taller
            // text overflows equally above and below. fillToConstraints limits the width to the
            // space between 20dp right of the marker and 24dp from the card's end, so long names
            // wrap instead of running under the edge.
            Column(
                modifier = Modifier
                    .constrainAs(pickUpDetails) {
                        start.linkTo(pickUpPointIndicator.end, margin = 20.dp)
                        top.linkTo(pickUpPointIndicator.top)
                        bottom.linkTo(pickUpPointIndicator.bottom)
                        end.linkTo(parent.end, margin = 24.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    },
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Text(
                    text = booking.pickup.name,
                    style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.deepSeaBlue)
                )
                Text(
                    text = booking.pickup.address,
                    style = MaterialTheme.typography.bodySmall.copy(color = AppColors.deepSeaBlue)
                )
            }
            // Mirrors the pickup column but is anchored to the drop-off pin, so each address lines
            // up with its own marker.
            Column(
                modifier = Modifier
                    .constrainAs(dropOffDetails) {
                        start.linkTo(dropOffPointIndicator.end, margin = 20.dp)
                        top.linkTo(dropOffPointIndicator.top)
                        bottom.linkTo(dropOffPointIndicator.bottom)
                        end.linkTo(parent.end, margin = 24.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    },
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Text(
                    text = booking.dropOff.name,
                    style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.deepSeaBlue)
                )
                Text(
                    text = booking.dropOff.address,
                    style = MaterialTheme.typography.bodySmall.copy(color = AppColors.deepSeaBlue)
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 28.dp)
            ,
            verticalArrangement = Arrangement.spacedBy(12.5.dp)
        ) {
            // Only pickupTime.min is shown, formatted as a short month name, day, and a 12-hour
            // time with an AM/PM marker.
            Text(
                dateTimeHelper.getDateTimeFromTimeStamp(booking.pickupTime.min,"MMM dd - hh:mm a"),
                style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.deepSeaBlue)
            )
            Text(
                "Passengers are advised to arrive early at the designated pick-up point to avoid delays. Drivers reserve the right to leave if the passenger is nowhere near the designated pick-up point during the agreed time.",
                style = MaterialTheme.typography.bodySmall.copy(color = AppColors.rosewaterBlush)
            )
        }
    }
}

/**
 * Shows the driver's name, the shuttle's plate and details, and the contact number beside the
 * driver's photo.
 */
@Composable
fun DriverDetails(
    booking: Booking
) {
    Row(
        modifier = Modifier
            .padding(vertical = 35.dp)
            .fillMaxWidth(1f)
            .padding(horizontal = 28.dp)
        ,
        horizontalArrangement = Arrangement.spacedBy(64.dp)
    ) {
        // weight(1f) gives the text column whatever width is left after the 64dp gap and the 49dp
        // photo, so long values wrap rather than pushing the photo off screen.
        Column(
            modifier = Modifier
                .weight(1f)
            ,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // First and last names are joined with a single space.
            Text(
                booking.driver.driverFirstName + " " + booking.driver.driverLastName,
                style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.deepSeaBlue)
            )
            Text(
                booking.shuttle.shuttlePlateNumber +" - " + booking.shuttle.shuttleDetails,
                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
            )
            // A null contact number falls back to an empty string, so Text always gets a non-null
            // value.
            Text(
                booking.driver.driverContactNumber ?: "",
                style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
            )
        }
        // Coil loads driverPicture asynchronously. If loading fails, the local profile drawable is
        // shown. FillBounds stretches the image to the 49dp square, so a non-square photo is
        // distorted rather than cropped.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(booking.driver.driverPicture)
                .build(),
            contentDescription = "Driver Profile Photo",
            modifier = Modifier
                .size(49.dp)
                .border(
                    width = 1.dp,
                    color = AppColors.electricBlue,
                    shape = CircleShape)
                .clip(CircleShape)
            ,
            error = painterResource(id=R.drawable.ic_profile_cirlce),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Entry composable for the screen. It takes navigation and the action dispatcher from its caller
 * and reads the newly created booking from rideShareUiState.
 */
@Composable
fun RideShareBookingSuccessScreen(
    navController: NavController,
    rideShareUiState: RideShareState,
    onAction: (RideShareAction) -> Unit
) {
    // A local function shared by all exit paths. Its parameters shadow the outer ones and are
    // always passed the same values.
    fun handleBack (
         onAction:(RideShareAction) -> Unit,
        navController: NavController
    ) {
        // ResetBooking is dispatched before popBackStack, so the booking state is cleared before
        // the previous destination becomes visible.
        onAction(RideShareAction.ResetBooking)
        navController.popBackStack()
    }

    // Intercepts the system back gesture. Without it, back would pop the screen without
    // dispatching ResetBooking.
    BackHandler {
        handleBack(onAction, navController)
    }
    ServiceContainer(
        title = "Booking Success",
        onBackPress = {
            handleBack(onAction
                , navController)
        },
        navController =  navController
    ) {
        // Scrolling lets the banner, card, driver row and button stay reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape)
                .verticalScroll(rememberScrollState())
        ) {
            SuccessMessage()
            // With no created booking, both detail sections are skipped, and the DONE button
            // follows directly after the banner.
            rideShareUiState.createdBooking?.let {
                BookingDetails(
                    booking = it
                )
                DriverDetails(
                    booking = it
                )
            }
            // DONE behaves exactly like back, clearing the booking and leaving the screen. The
            // 47dp bottom padding matches the banner's top padding.
            HorizontalFilledButton(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 47.dp)
                    .fillMaxWidth(1.0f),
                onClick = { handleBack(onAction, navController) },
                text = "DONE",
                containerColor = AppColors.midnightSky
            )
        }
    }
}


/**
 * A static header with no parameters: a check icon, a title and a one-line confirmation, all
 * centred.
 */
@Composable
fun SuccessMessage() {
    Column(
        modifier = Modifier
            .padding(start = 55.dp, top = 47.dp, end = 55.dp, bottom = 32.5.dp)
            .fillMaxWidth(1f)
        ,
        verticalArrangement = Arrangement.spacedBy(12.75.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_success_check),
            contentDescription = "Success icon",
            modifier = Modifier
                .size(73.dp)
            ,
            tint = Color.Unspecified
        )
        Text(
            text = "Booking Success",
            style = MaterialTheme.typography.headlineLarge.copy(color = AppColors.deepSeaBlue)
        )
        // fillMaxWidth is needed for TextAlign.Center to take effect; otherwise the text box
        // shrinks to its content, and wrapped lines would align within that narrower box rather
        // than across the column.
        Text(
            text = "You’ve successfully booked a shuttle.",
            modifier = Modifier.fillMaxWidth(1f)
            ,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.rosewaterBlush,
                textAlign = TextAlign.Center
            )
        )
    }
}
