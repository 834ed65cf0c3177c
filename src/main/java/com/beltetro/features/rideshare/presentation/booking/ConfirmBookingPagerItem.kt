/*
 * Renders a scrollable booking-confirmation panel from a RideShareState: four tappable summary
 * rows (pick-up point, drop-off point, schedule, passengers), then a legal notice with two
 * tappable links, then a confirm button. The only state it remembers is the scroll position. Every
 * value shown is read from uiState on each recomposition, so a selection changed upstream redraws
 * the matching row. The rows only report taps through the caller's lambdas and never edit anything
 * themselves. The button's loading look comes from uiState.isCreatingBooking, which this
 * composable reads but never writes.
 */
package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * Each lambda takes no arguments and is called only from a click handler, never during
 * composition. The caller owns whatever navigation or state change a tap triggers, including
 * updating uiState so this panel redraws with the new values.
 */
@Composable
fun ConfirmBookingPagerItem(
    uiState: RideShareState,
    onPickupPointClick: () -> Unit,
    onDropOffPointClick: () -> Unit,
    onScheduleClick: () -> Unit,
    onPassengersClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // Not wrapped in remember, so a new helper is built on every recomposition. It is used only to
    // format the schedule row's timestamp.
    val dateTimeHelper = DateTimeHelperImpl()
    // Builds one AnnotatedString so the legal text wraps as a single paragraph while its two link
    // spans stay tappable. Plain and link spans share size, color and font and differ only in
    // weight (Normal against Bold), so weight alone sets the links apart. Like the helper above,
    // the string is rebuilt on every recomposition.
    val termsAndPrivacyPolicy = buildAnnotatedString {
        withStyle(
            SpanStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = AppColors.deepSeaBlue,
                fontFamily = avenirFontFamily
            )
        ) { append("By submitting a booking request, you agree to the") }

        // Separating spaces are appended outside the styled blocks, so they take the Text's
        // default style rather than a span style. Without them the sentence would run straight
        // into the link text.
        append(" ")

        // LinkAnnotation.Url with no interaction listener makes the span open its URL through the
        // platform's URI handler when tapped, so no callback is involved. The styles given here
        // apply only to this link span.
        withLink(
            LinkAnnotation.Url(
                url = "https://communities.lakeview.example/rideshare-terms-conditions",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.deepSeaBlue,
                        fontFamily = avenirFontFamily
                    )
                )
            )
        ) {
            append("Terms and Conditions")
        }

        append(" ")

        withStyle(
            SpanStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = AppColors.deepSeaBlue,
                fontFamily = avenirFontFamily
            )
        ) { append("of the Lakeview Communities RideShare service and the") }

        append(" ")

        // Second link, built exactly like the first so both links look the same. A style change to
        // one should be repeated in the other.
        withLink(
            LinkAnnotation.Url(
                url = "https://www.lakeview.example/whats-new/news/data-privacy-policy",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.deepSeaBlue,
                        fontFamily = avenirFontFamily
                    )
                )
            )
        ) {
            append("Privacy Policy")
        }

        append(" ")

        // Closing clause ends the paragraph with a period. The finished string is drawn by the
        // Text below the passengers row.
        withStyle(
            SpanStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = AppColors.deepSeaBlue,
                fontFamily = avenirFontFamily
            )
        ) { append("of Lakeview Homes Property Management Corporation and Lakeview Developers.") }
    }

    // fillMaxHeight(0.6f) limits the panel to 60% of the height its parent offers, and
    // verticalScroll lets content beyond that limit scroll. The rows, notice and button all sit in
    // this one scrolling column, so on a short screen the confirm button may start out of view.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 0.6f)
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // The whole row is the tap target for onPickupPointClick. spacedBy(78.dp) sets the gap
        // between the text column and the arrow. Because the column has weight(1f), it takes
        // whatever width is left after the gap and the arrow. Example: a 360dp row minus 78dp gap
        // minus 44dp arrow (24dp Material icon plus 20dp end padding) leaves 238dp, so long names
        // wrap instead of pushing the arrow off.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPickupPointClick() },
            horizontalArrangement = Arrangement.spacedBy(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No end padding here; the 78dp gap provides the spacing before the arrow.
            Column(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        bottom = 20.dp
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    "PICK-UP POINT",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.cloudKissed,
                        fontFamily = avenirFontFamily
                    )
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // With the Row aligned to Top, the 5dp top padding moves the pin down from the
                    // top edge of the name line.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.green_pin),
                        contentDescription = "Location pin icon",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .size(
                                width = 17.dp,
                                height = 24.dp
                            ),
                        tint = AppColors.limeGreen
                    )

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // Both the point and its fields may be null. orEmpty() turns a missing
                        // value into "", so before a pick-up point is chosen the row still shows
                        // its label and pin with blank text.
                        Text(
                            text = uiState.selectedPickUpPoint?.name.orEmpty(),
                            style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
                        )
                        Text(
                            text = uiState.selectedPickUpPoint?.address.orEmpty(),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                color = AppColors.deepSeaBlue,
                                fontFamily = avenirFontFamily
                            )
                        )
                    }
                }
            }

            // Decorative only: taps reach the handler through the row's clickable, not through the
            // icon.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Black,
                modifier = Modifier.padding(end = 20.dp)
            )
        }

        // The same 1dp divider separates every row and the legal notice. There are four copies, so
        // a color or thickness change has to be made in each one.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFE5EFF7)
        )

        // Mirrors the pick-up row with drop-off data and onDropOffPointClick. Only the pin
        // drawable and tint differ. Each row is written out separately, so a layout change in one
        // must be repeated by hand in the others.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDropOffPointClick() },
            horizontalArrangement = Arrangement.spacedBy(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        bottom = 20.dp
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    "DROP-OFF POINT",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.cloudKissed,
                        fontFamily = avenirFontFamily
                    )
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.orange_pin),
                        contentDescription = "Location pin icon",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .size(
                                width = 17.dp,
                                height = 24.dp
                            ),
                        tint = Color(0xFFFF9544)
                    )

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // Same null handling as the pick-up row: no selected drop-off point means
                        // blank name and address lines.
                        Text(
                            text = uiState.selectedDropOffPoint?.name.orEmpty(),
                            style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
                        )
                        Text(
                            text = uiState.selectedDropOffPoint?.address.orEmpty(),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                color = AppColors.deepSeaBlue,
                                fontFamily = avenirFontFamily
                            )
                        )
                    }
                }
            }

            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Black,
                modifier = Modifier.padding(end = 20.dp)
            )
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFE5EFF7)
        )

        // Schedule row: a single formatted line instead of a name and address. Its icon row is
        // vertically centered, and the clock icon has no top padding, unlike the location rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onScheduleClick() },
            horizontalArrangement = Arrangement.spacedBy(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        bottom = 20.dp
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    "SCHEDULE",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.cloudKissed,
                        fontFamily = avenirFontFamily
                    )
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_clock),
                        contentDescription = "Clock icon",
                        tint = Color(0xFF2E3A59),
                        modifier = Modifier.size(
                            width = 17.dp,
                            height = 24.dp
                        )
                    )

                    // Falls back to 0L when the schedule, its pickupTime or min is null, so the
                    // formatter always gets a Long. With no schedule chosen, the row shows
                    // whatever the helper produces for zero rather than a blank line.
                    val pickupTime = uiState.selectedSchedule?.pickupTime?.min ?: 0L

                    // If the helper treats the pattern as a standard date pattern, a result like
                    // "Mar 05 - 09:30 pm" becomes "MAR 05 - 09:30 PM" after uppercase(). Only the
                    // month abbreviation and the am/pm marker change; digits and separators are
                    // unaffected.
                    Text(
                        text = dateTimeHelper.getDateTimeFromTimeStamp(
                            pickupTime,
                            "MMM dd - hh:mm a"
                        ).uppercase(),
                        style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
                    )
                }
            }

            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Black,
                modifier = Modifier.padding(end = 20.dp)
            )
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFE5EFF7)
        )

        // Passengers row: one to three lines. The count is always shown; the type and
        // substitute-name lines appear only when their conditions hold.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPassengersClick() },
            horizontalArrangement = Arrangement.spacedBy(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        bottom = 20.dp
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    "PASSENGERS",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.cloudKissed,
                        fontFamily = avenirFontFamily
                    )
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_passengers),
                        contentDescription = "Passenger icon",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .size(
                                width = 17.dp,
                                height = 24.dp
                            ),
                        tint = AppColors.cloudKissed
                    )

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        // Only exactly 1 takes the singular: 1 gives "Booked with 1 passenger",
                        // while 0 or 3 give "Booked with 0 passengers" or "Booked with 3
                        // passengers".
                        val numberOfPassengers = uiState.bookingRequest.passengers
                        Text(
                            text = "Booked with $numberOfPassengers ${
                                if (numberOfPassengers == 1) "passenger"
                                else "passengers"
                            }",
                            style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue)
                        )

                        val typeList = uiState.bookingRequest.passengerType
                        // The type line appears only if at least one entry is non-empty, so an
                        // empty list hides it entirely. When shown, joinToString joins every entry
                        // with ", ". Example: ["Senior", "Student"] renders "with a Senior,
                        // Student", with the joined part in SemiBold.
                        if (typeList.any { it.isNotEmpty() }) {
                            val passengerTypeText = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal,
                                        color = AppColors.deepSeaBlue,
                                        fontFamily = avenirFontFamily
                                    )
                                ) { append("with a") }

                                append(" ")

                                withStyle(
                                    SpanStyle(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        color = AppColors.deepSeaBlue,
                                        fontFamily = avenirFontFamily
                                    )
                                ) { append(typeList.joinToString()) }
                            }
                            Text(
                                text = passengerTypeText
                            )
                        }

                        // Only the value 1 shows the name line; 0 or any other value hides it. The
                        // label stays Normal weight and the name is SemiBold, matching the type
                        // line above.
                        if (uiState.bookingRequest.isSubstitute == 1) {
                            val passengerNameText = buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal,
                                        color = AppColors.deepSeaBlue,
                                        fontFamily = avenirFontFamily
                                    )
                                ) { append("Passenger Name:") }

                                append(" ")

                                withStyle(
                                    SpanStyle(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        color = AppColors.deepSeaBlue,
                                        fontFamily = avenirFontFamily
                                    )
                                ) { append(uiState.bookingRequest.passengerName) }

                            }
                            Text(
                                text = passengerNameText
                            )
                        }
                    }
                }
            }

            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Black,
                modifier = Modifier.padding(end = 20.dp)
            )
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFE5EFF7)
        )

        // Uses the prebuilt legal string. The horizontal 20dp padding matches the rows' start
        // inset, so the notice lines up with the row labels.
        Text(
            text = termsAndPrivacyPolicy,
            modifier = Modifier.padding(
                start = 20.dp,
                top = 18.dp,
                end = 20.dp,
                bottom = 24.dp
            )
        )

        // The tap is forwarded through onConfirmClick, and the loading flag is read directly from
        // uiState.isCreatingBooking. Since this composable never sets that flag, the caller's
        // confirm handling must update the state for the button to show its loading state.
        HorizontalFilledButton(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp
                )
                .fillMaxWidth(),
            onClick = { onConfirmClick() },
            text = "YES, BOOK NOW",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            containerColor = AppColors.midnightSky,
            contentColor = Color.White,
            isLoading = uiState.isCreatingBooking
        )
    }
}
