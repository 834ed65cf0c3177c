/*
 * Builds the confirmation dialog shown after a shuttle booking. It has three sections separated by
 * dividers: a success header, the pickup place and time with an arrival notice, and a driver and
 * shuttle card, followed by a DONE button. Every value shown is read from the passed Booking, and
 * the composable keeps no state of its own. Both the button and the dialog's dismiss request call
 * the same onDoneClick callback, so closing the dialog is left to the caller.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * Takes the booking only to display it; nothing on it is changed. onDoneClick is the single exit
 * path for both dismissing and confirming.
 */
@Composable
fun BookingSuccessDialog(
    onDoneClick: () -> Unit,
    booking: Booking,
) {
    // A fresh helper is created each time this composable runs. It is used only to format the
    // pickup time below.
    val dateTimeHelper = DateTimeHelperImpl()

    // Any dismiss request raised by DefaultDialog goes to onDoneClick, so dismissing has the same
    // effect as pressing DONE.
    DefaultDialog(onDismissRequest = onDoneClick) {
        // The outer column aligns to the start, but each inner section centres its own content and
        // spans the full width, so the dividers run edge to edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets 30dp top padding, more than the other sections, which leaves room
            // above the icon at the top of the dialog.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The tint recolours the vector drawable, so the drawable's own colours are
                // replaced by lime green.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_success_check),
                    contentDescription = "Success icon",
                    tint = AppColors.limeGreen
                )

                Spacer(modifier = Modifier.height(15.dp))

                Text(
                    text = "Booking Success",
                    style = MaterialTheme.typography.headlineLarge.copy(
                        color = AppColors.deepSeaBlue
                    )
                )

                Text(
                    text = "You've successfully booked a shuttle.",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = AppColors.rosewaterBlush
                    )
                )
            }

            // The same divider colour and thickness are repeated below the details section and
            // above the button. Change all three together to keep the dialog consistent.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE5EFF7),
                thickness = 1.dp
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 22.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = booking.pickup.name,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = AppColors.midnightSky
                    )
                )

                // Formats the min field of pickupTime with the usual date pattern letters, then
                // uppercases the result. For example, "Mar 05 - 02:30 pm" becomes "MAR 05 - 02:30
                // PM". Only the month and the AM/PM marker change, because digits have no case.
                Text(
                    text = dateTimeHelper.getDateTimeFromTimeStamp(booking.pickupTime.min, "MMM dd - hh:mm a")
                        .uppercase(),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = AppColors.deepSeaBlue
                    )
                )

                Spacer(modifier = Modifier.height(11.dp))

                // The notice uses a fixed 12sp style instead of theme typography. The fillMaxWidth
                // is needed so that TextAlign.Center centres the wrapped lines across the whole
                // section rather than within the text's own width.
                Text(
                    text = "Passengers are advised to arrive early at the designated pick-up point to avoid delays. Drivers reserve the right to leave if the passenger is nowhere near the designated pick-up point during the agreed time.",
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily,
                        textAlign = TextAlign.Center,
                    )
                )
            }

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE5EFF7),
                thickness = 1.dp
            )

            // The 40dp horizontal padding makes this row narrower than the sections above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here. The size fixes a 73dp square first, then the border
                // is drawn as a circle, and the clip makes the image content circular as well.
                val circularModifier = Modifier
                    .size(73.dp)
                    .border(
                        width = 1.dp,
                        color = AppColors.electricBlue,
                        shape = CircleShape
                    )
                    .clip(CircleShape)

                // Coil loads the driver picture from booking.driver.driverPicture. If the load
                // fails, the bundled profile icon is drawn instead. With FillBounds, the image is
                // stretched to 73×73 without keeping its aspect ratio.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(booking.driver.driverPicture)
                        .build(),
                    contentDescription = "Driver Profile Photo",
                    modifier = circularModifier,
                    error = painterResource(id = R.drawable.ic_profile_cirlce),
                    contentScale = ContentScale.FillBounds,
                )

                // With weight 1f and fill true, the column takes all the width left after the 73dp
                // image and the 10dp spacing, so long shuttle details wrap instead of pushing the
                // row wider.
                Column(
                    modifier = Modifier.weight(1f, true),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = booking.shuttle.shuttlePlateNumber,
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        )
                    )

                    Text(
                        text = booking.shuttle.shuttleDetails,
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                    )

                    // First and last names are joined with one space. If either name is empty, a
                    // stray leading or trailing space remains.
                    Text(
                        text = "${booking.driver.driverFirstName} ${booking.driver.driverLastName}",
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                    )

                    // A null contact number is shown as empty text, so the card still renders
                    // instead of failing.
                    Text(
                        text = booking.driver.driverContactNumber ?: "",
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE5EFF7),
                thickness = 1.dp
            )

            // DONE fills the dialog's width and calls the same onDoneClick as a dismiss request.
            HorizontalFilledButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onDoneClick,
                text = "DONE",
                containerColor = Color.Gray,
                contentColor = AppColors.midnightSky,
            )
        }
    }
}
