/*
 * Renders one pager page where the user picks a trip schedule: a header with a refresh control, a
 * scrolling list of schedules, and a button that moves to the next page. Both the launch effect
 * and the refresh control fetch schedules by sending the same action through onAction. The list
 * reads schedules and selectedSchedule from RideShareState and draws each row in one of three
 * forms: selected, open or full. Tapping a row only reports the schedule through onScheduleClick,
 * so the caller's state decides what is selected. The button is enabled only while
 * selectedSchedule is non-null.
 */
package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.list_of_checkbox_with_shimmer.CheckboxWithLabelAndIconListItem
import com.beltetro.features.rideshare.domain.model.Schedule
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * Stateless apart from the remembered interaction source. All data comes in through uiState, and
 * every user action goes back out through the three callbacks, so the caller has to feed updated
 * state back in for the list and button to change.
 */
@Composable
fun SchedulePagerItem(
    uiState: RideShareState,
    onAction: (RideShareAction) -> Unit,
    onScheduleClick: (Schedule) -> Unit,
    onGoToNextPage: () -> Unit,
) {

    // The constant key makes this effect run once each time the composable enters composition, not
    // on every recomposition. It checks the uiState it captured at that moment, so if schedules
    // are already loaded (for example, after paging back), no new fetch is sent.
    LaunchedEffect(true) {
        if (uiState.schedules.isEmpty()) {
            onAction(RideShareAction.OnGetTripSchedules)
        }
    }

    // Constructed on every recomposition because it is not wrapped in remember. It is passed down
    // typed as the DateTimeHelper interface, so populateScheduleList depends only on that
    // interface.
    val dateTimeHelper = DateTimeHelperImpl()

    // The page has a fixed 300.dp height. The header, the 16.dp and 32.dp spacers and the button
    // keep their natural sizes, and the list's weight(1f) takes whatever height is left.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
            .background(Color.White)
            .padding(start = 20.dp, end = 20.dp, top = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "SCHEDULE",
                style = TextStyle(
                    color = AppColors.cloudKissed,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )

            // A null indication with its own remembered MutableInteractionSource lets the refresh
            // row react to taps without drawing a ripple.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Unlike the launch effect, this dispatches OnGetTripSchedules
                    // unconditionally, even when schedules are already present.
                    onAction(RideShareAction.OnGetTripSchedules)
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_refresh),
                    contentDescription = "Refresh icon",
                    tint = AppColors.electricBlue,
                )

                Text(
                    text = "Refresh List",
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )
            }
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // weight(1f) gives the LazyColumn a bounded height inside the fixed-height Column, so a
        // long schedule list scrolls here instead of pushing the button off the page.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The helper is a plain function, not an extension on LazyListScope, so the list's
            // receiver is handed over explicitly as scope.
            populateScheduleList(
                uiState = uiState,
                onScheduleClick = onScheduleClick,
                dateTimeHelper = dateTimeHelper,
                scope = this
            )
        }

        Spacer(
            modifier = Modifier.height(32.dp)
        )

        // Enabled exactly when a schedule is selected. When disabled, it keeps the white container
        // and shows the text at 20% alpha, so only the text colour signals the state.
        HorizontalFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = "SET NO. OF PASSENGERS",
            enabled = uiState.selectedSchedule != null,
            contentColor = AppColors.midnightSky,
            containerColor = Color.White,
            disabledContentColor = AppColors.midnightSky.copy(alpha = 0.2f),
            disabledContainerColor = Color.White,
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            onClick = onGoToNextPage
        )

    }
}

/**
 * Not composable itself. It only registers items on the given LazyListScope, namely one per
 * schedule followed by two trailing items for loading and empty states, and the lambdas it
 * registers are composed later by the LazyColumn.
 */
private fun populateScheduleList(
    uiState: RideShareState,
    onScheduleClick: (Schedule) -> Unit,
    dateTimeHelper: DateTimeHelper,
    scope: LazyListScope
) {
    // Read once per call, so the item count and the emptiness checks below all use the same list
    // snapshot from uiState.
    val schedules = uiState.schedules
    // Rows are keyed by tripId so item state follows a schedule when the list is refreshed or
    // reordered. LazyColumn requires unique keys, so two schedules with the same tripId make it
    // throw.
    scope.itemsIndexed(
        items = schedules,
        key = { _: Int, item: Schedule -> item.tripId }
    ) { _: Int, schedule: Schedule ->
        CheckboxWithLabelAndIconListItem(
            modifier = Modifier.fillMaxWidth(),
            isSelected = uiState.selectedSchedule == schedule,
            selectedStateContent = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(100))
                        .background(AppColors.persianGreen)
                        .clickable {
                            // The selected form has no capacity check, so a selected schedule
                            // keeps this look even if its counts reach the maximum. Tapping it
                            // reports the same schedule again, and the caller decides what that
                            // means.
                            onScheduleClick(schedule)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Left half of the pill: a white check icon and the pickup time, formatted
                    // from pickupTime.min with the same pattern the other two forms use.
                    Row(
                        modifier = Modifier.padding(start = 17.dp, top = 10.dp, bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_white),
                            contentDescription = "Check icon",
                            tint = Color.White
                        )

                        // The helper formats with the pattern, and uppercase() is applied to its
                        // result, so the displayed text is always upper-case whatever case the
                        // helper returns.
                        Text(
                            text = dateTimeHelper.getDateTimeFromTimeStamp(
                                timestamp = schedule.pickupTime.min,
                                pattern = "MMM dd - hh:mm a"
                            ).uppercase(),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = Color.White
                            )
                        )
                    }

                    // Right half: the passenger count in white on the green background, with end
                    // padding that mirrors the 17.dp start padding of the left half.
                    Row(
                        modifier = Modifier.padding(end = 17.dp, top = 10.dp, bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_passengers),
                            contentDescription = "Passengers icon",
                            tint = Color.White
                        )

                        // Shown as booked over capacity, for example bookedPassengers 3 and
                        // maxPassengers 4 give "3/4". The same pair picks the branch below, where
                        // 3 < 4 renders an open row and 4/4 renders the full row.
                        Text(
                            text = "${schedule.bookedPassengers}/${schedule.shuttle.maxPassengers}",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = Color.White
                            )
                        )
                    }
                }
            },
            unselectedStateContent = {
                if (schedule.bookedPassengers < schedule.shuttle.maxPassengers) {
                    // This branch is taken whenever booked is below max. A count at or above max
                    // counts as full, so only a lower count renders a row that can be selected.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(100))
                            .background(Color.White)
                            .border(1.dp, AppColors.morningMist, CircleShape)
                            .clickable {
                                onScheduleClick(schedule)
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Left half of the open row: an empty circle marks the row as unselected,
                        // followed by the pickup time.
                        Row(
                            modifier = Modifier.padding(
                                start = 17.dp,
                                top = 10.dp,
                                bottom = 10.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // An 18.dp filled and outlined circle with no content, the unchecked
                            // counterpart of the check icon in the selected form.
                            Box(
                                modifier = Modifier
                                    .size(18.dp)
                                    .clip(CircleShape)
                                    .background(
                                        color = AppColors.lightIceBlue,
                                        shape = CircleShape
                                    )
                                    .border(1.dp, AppColors.morningMist, CircleShape)
                            )

                            // The let only passes pickupTime.min into the formatter. The output is
                            // the same upper-cased text that the other two forms produce.
                            Text(
                                text = schedule.pickupTime.min.let {
                                    dateTimeHelper.getDateTimeFromTimeStamp(
                                        timestamp = it,
                                        pattern = "MMM dd - hh:mm a"
                                    ).uppercase()
                                },
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = AppColors.deepSeaBlue
                                )
                            )
                        }

                        // In the open row, the passenger icon and count use limeGreen, which sets
                        // this capacity apart from the grey of a full shuttle.
                        Row(
                            modifier = Modifier.padding(
                                end = 17.dp,
                                top = 10.dp,
                                bottom = 10.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(5.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_passengers),
                                contentDescription = "Passengers icon",
                                tint = AppColors.limeGreen
                            )

                            Text(
                                text = "${schedule.bookedPassengers}/${schedule.shuttle.maxPassengers}",
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = AppColors.limeGreen
                                )
                            )
                        }
                    }
                }
                else {
                    // A full shuttle cannot be selected
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(100))
                            .background(Color(0xFFF0F0F0)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Left half of the full row: a full-schedule icon in place of the circle,
                        // with the time in grey.
                        Row(
                            modifier = Modifier.padding(
                                start = 17.dp,
                                top = 10.dp,
                                bottom = 10.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // This greyed-out form has no clickable modifier, so onScheduleClick
                            // can never be sent from this row.
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_schedule_full),
                                contentDescription = "Full icon",
                                tint = Color(0xFFA3A3A3)
                            )

                            Text(
                                text = dateTimeHelper.getDateTimeFromTimeStamp(
                                    timestamp = schedule.pickupTime.min,
                                    pattern = "MMM dd - hh:mm a"
                                ).uppercase(),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color(0xFFA3A3A3)
                                )
                            )
                        }

                        // The count stays visible on a full row, for example "4/4", but is greyed
                        // out like the rest of it.
                        Row(
                            modifier = Modifier.padding(end = 17.dp, top = 10.dp, bottom = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(5.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_passengers),
                                contentDescription = "Passengers icon",
                                tint = Color(0xFFA3A3A3)
                            )

                            Text(
                                text = "${schedule.bookedPassengers}/${schedule.shuttle.maxPassengers}",
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color(0xFFA3A3A3)
                                )
                            )
                        }
                    }
                }
            }
        )
    }
    // Registered on every call, and it draws something only when the condition holds. The spinner
    // therefore appears only during a fetch that started with no schedules, and during a refresh
    // the old rows stay visible with no spinner.
    scope.item {
        if (uiState.isFetchingSchedules && uiState.schedules.isEmpty()) {
            // fillParentMaxWidth comes from the item scope and sizes the box to the LazyColumn's
            // width so the indicator is centred.
            Box(
                modifier = Modifier.fillParentMaxWidth(1f),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
    scope.item {
        // Checks only for an empty list and ignores isFetchingSchedules. It is decided separately
        // from the loading item above, so it shows whenever schedules is empty, including while a
        // first fetch is running.
        if (uiState.schedules.isEmpty()) {
            Box(
                modifier = Modifier.fillParentMaxWidth(1f),
                contentAlignment = Alignment.Center
            ) {
                // Uses the theme's onSurface colour rather than the fixed colours of the rows, so
                // this message follows the MaterialTheme colour scheme.
                Text(
                    text = "No schedule found",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                )
            }
        }
    }
}
