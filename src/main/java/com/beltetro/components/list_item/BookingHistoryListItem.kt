/*
 * Renders one booking as a row of a history list in Jetpack Compose. Three styled annotated
 * strings (route, pickup date and time, shuttle with driver) are built from the Booking and
 * stacked beside a small calendar badge and a chevron, and a tap anywhere on the card calls
 * onClick. Unless hideActions is set, a status line coloured through BookingStatus follows, with a
 * "Rate Driver" link that calls onRate when the rating rules pass. A last link hands the driver
 * location string to onLocation. Every displayed date comes from formatting the same
 * item.pickupTime.min timestamp with different patterns.
 */
package com.beltetro.components.list_item

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.shared.enums.BookingStatus
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * highlighted switches the card to a light blue background and also makes the location link appear
 * even without a driver location, while onRate and onLocation may be null, in which case their
 * links still render but do nothing when tapped.
 */
@Composable
fun BookingHistoryListItem(
    item: Booking,
    highlighted: Boolean,
    hideActions: Boolean,
    onClick: () -> Unit,
    onRate: (() -> Unit)? = null,
    onLocation: ((String) -> Unit)? = null
) {
    // One helper instance serves all the formatting and parsing calls in this composition, both
    // for the labels and for the two-day rating window.
    val dateTimeHelper = DateTimeHelperImpl()

    // Builds "pickup to dropOff" with both place names in full-strength bold and only the
    // connecting "to" at half alpha, so for pickup "Airport" and dropOff "Mall" the line reads
    // "Airport to Mall" with a faded middle word.
    val fromLocation = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = AppColors.deepSeaBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        ) {
            append(item.pickup.name)

        }
        // The separating spaces are appended outside any withStyle block, so they carry no span
        // style of their own and fall back to the Text defaults.
        append(" ")
        withStyle(
            SpanStyle(
                color = AppColors.deepSeaBlue.copy(
                    alpha = 0.5f
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        ) {
            append("to")
        }
        append(" ")
        withStyle(
            SpanStyle(
                color = AppColors.deepSeaBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        ) {
            append(item.dropOff.name)
        }
    }

    // Joins the pickup day and time as "MMM dd - hh:mm a", with the dash faded, then uppercases
    // the whole annotated string while its spans stay in place; if the helper returns "Mar 05" and
    // "09:30 am", the row shows "MAR 05 - 09:30 AM".
    val dateTime = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = AppColors.deepSeaBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        ) {
            append(
                dateTimeHelper.getDateTimeFromTimeStamp(
                    item.pickupTime.min,
                    "MMM dd"
                )
            )

        }
        append(" ")
        withStyle(
            SpanStyle(
                color = AppColors.deepSeaBlue.copy(
                    alpha = 0.5f
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        ) {
            append("-")
        }
        append(" ")
        withStyle(
            SpanStyle(
                color = AppColors.deepSeaBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        ) {
            append(
                dateTimeHelper.getDateTimeFromTimeStamp(
                    item.pickupTime.min,
                    "hh:mm a"
                )
            )
        }
    }.toUpperCase()

    // The plate number plus a trailing comma is bold and the rest is normal weight, so plate
    // "ABC123", details "Blue van" and driver "Ann Lee" give "ABC123, Blue van, Ann Lee" with only
    // "ABC123," emphasised.
    val shuttleDriverName = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = AppColors.deepSeaBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            )
        ) {
            append(item.shuttle.shuttlePlateNumber + ",")


        }
        append(" ")
        withStyle(
            SpanStyle(
                color = AppColors.deepSeaBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = avenirFontFamily
            )
        ) {
            append(item.shuttle.shuttleDetails + ", " + item.driver.driverFirstName + " " + item.driver.driverLastName)
        }
    }

    // This outer clickable covers the summary row and the action row. The nested clickables for
    // rating and location take their own taps first, so tapping those links does not also fire
    // onClick.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (highlighted) Color(0xFFF4FAFE)
                else Color.White
            )
            .clickable {
                onClick()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min keeps the row only as tall as its tallest child needs, so the badge
        // and chevron centre against the three text lines instead of stretching to fill the
        // height.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 16.dp
                )
                .fillMaxSize()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text column whatever width is left after the fixed 39dp and
            // 19dp gaps, the badge and the chevron, so long names wrap inside it instead of
            // pushing the badge out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.blue_pin),
                        contentDescription = "Location pin icon",
                        tint = AppColors.midnightSky
                    )
                    Text(fromLocation)
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_clock_filled),
                        contentDescription = "Clock icon",
                        tint = AppColors.midnightSky
                    )
                    Text(dateTime)
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_bus),
                        contentDescription = "Bus icon",
                        tint = AppColors.midnightSky
                    )
                    Text(shuttleDriverName)
                }
            }

            Spacer(Modifier.width(39.dp))

            Box(
                modifier = Modifier
                    .wrapContentWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                // The calendar badge is a fixed 35 by 37dp box whose two texts each take
                // weight(1f), so month and day split the height evenly. Clip and border use the
                // same 6dp corner shape, which keeps the coloured month band inside the rounded
                // outline.
                Column(
                    modifier = Modifier
                        .size(
                            width = 35.dp,
                            height = 37.dp
                        )
                        .clip(RoundedCornerShape(6.dp))
                        .border(
                            width = 1.dp,
                            shape = RoundedCornerShape(6.dp),
                            color = AppColors.cloudKissed
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The month is a plain String here, so it is uppercased with uppercase() on
                    // its own, unlike the annotated dateTime above.
                    Text(
                        dateTimeHelper.getDateTimeFromTimeStamp(
                            item.pickupTime.min,
                            "MMM"
                        ).uppercase(),
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .background(AppColors.midnightSky),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )

                    Text(
                        dateTimeHelper.getDateTimeFromTimeStamp(
                            item.pickupTime.min,
                            "dd"
                        ),
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .background(Color.White),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = AppColors.deepSeaBlue,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            Spacer(Modifier.width(19.dp))

            // The chevron has no click handler of its own; taps on it reach the card's onClick.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Black
            )
        }

        // When hideActions is true, the status line and the rating link are both left out, but the
        // location link below can still show.
        if (!hideActions) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 16.dp,
                        top = 0.dp
                    )
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag tint and the label colour both come from getStatusColor on the same
                    // item.status, so the icon and the text always match.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_flag_filled),
                        contentDescription = "Flag icon",
                        tint = BookingStatus.getStatusColor(item.status)
                    )

                    Text(
                        BookingStatus.getStatusLabel(item.status),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = BookingStatus.getStatusColor(
                                item.status
                            )
                        )
                    )
                }

                // bookingDate is parsed from its stored form and moved two days forward to give
                // the end of the rating window.
                val bookingDatePlusTwoDays = dateTimeHelper.parseDateTime(item.bookingDate).plusDays(2)

                // The flag is true while the current time is still before that deadline. A booking
                // made at noon keeps it true until noon two days later, and after that the rating
                // link is hidden.
                val isBookingAgeAboveTwoDays =
                    bookingDatePlusTwoDays.isAfter(dateTimeHelper.getCurrentDateTime())

                // Rating offered only while unrated, for status 1, and within two days of booking
                if (item.rating.status == 0 && item.status == 1 && isBookingAgeAboveTwoDays) {
                    // A null indication with its own remembered interaction source removes the
                    // ripple on this link. If onRate is null, the tap is consumed here and nothing
                    // else happens.
                    Row(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    onRate?.invoke()
                                }
                            ), horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Rate Driver",
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = AppColors.electricBlue
                            )
                        )
                        Icon(
                            ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                            contentDescription = "Arrow right icon",
                            tint = Color.Black
                        )
                    }
                }
            }
        }

        // The link needs both checks to pass: the card is highlighted or driverLocation is
        // non-empty, and tripStatus equals 1. A highlighted card with a null location shows the
        // link, but a tap does nothing because let skips null.
        if (highlighted || !(item.driverLocation == null || item.driverLocation.isEmpty())) {
            if (item.tripStatus == 1) {
                // An empty but non-null driverLocation on a highlighted card is still passed to
                // onLocation as "". The 47.59dp start padding sets the link's indent from the card
                // edge instead of using the 20dp padding of the rows above.
                Text(
                    "Show location on google maps",
                    modifier = Modifier
                        .padding(start = 47.59.dp, top = 4.dp, end = 0.dp, bottom = 16.5.dp)
                        .clickable { item.driverLocation?.let { onLocation?.invoke(it) } },
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )
            }
        }
    }
}
