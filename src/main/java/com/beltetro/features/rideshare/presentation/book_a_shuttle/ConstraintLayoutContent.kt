/*
 * Composes the book-a-shuttle screen body inside a ConstraintLayout scope: a background image
 * reaching down to 40% of the height, a toolbar, and a pull-to-refresh area holding the
 * pickup-point card and the active bookings. The constructor captures the scope, screen state,
 * action callback, refresh state, navigation controller and date helper. Calling the instance
 * resets the scope, registers refs and constraints while the children compose, and then reports
 * any change in helpers through onHelpersChanged. A pull sends an action through onAction,
 * uiState.isLoading drives both the indicator and the children, and taps navigate through
 * navController.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.beltetro.features.rideshare.presentation.book_a_shuttle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.modifiers.dropShadow
import com.beltetro.shared.routes.RideSharePickUpListScreenRoute
import com.beltetro.ui.theme.AppColors
import java.time.LocalDateTime

/**
 * Holds everything the layout body needs, so the body can be passed around as one object and
 * composed by calling it.
 */
internal class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val uiState: RideShareState,
    private val onAction: (RideShareAction) -> Unit,
    private val pullToRefreshState: PullToRefreshState,
    private val navController: NavController,
    private val dateTimeHelper: DateTimeHelper
) {

    /**
     * Must be called from within composition, since it emits composables and calls remember.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Read before reset so the value from the previous composition can be compared once this
        // one has registered its helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the refs and helpers recorded by the last pass, so createRefs and the guideline
        // below begin again from a fresh state on every recomposition.
        scope.reset()
        with(scope) {
            // Destructuring order decides which ref is which. The toolbar and content refs are
            // each constrained against the other, which chains them from the top to the bottom.
            val (container, toolbar, content) = createRefs()
            // The background image covers the upper part of the screen, down to this guideline.
            val topAnchor = createGuidelineFromTop(0.4f)

            // FillBounds stretches the image to the exact box that BackgroundConstraints gives it,
            // ignoring the image's aspect ratio; it has no content description, so accessibility
            // services skip it.
            Image(
                painter = painterResource(R.drawable.ride_share_bg_image),
                contentDescription = null,
                modifier = Modifier.constrainAs(
                    ref = container,
                    constrainBlock = BackgroundConstraints(topAnchor)
                ),
                contentScale = ContentScale.FillBounds
            )

            // The menu and back actions are both built from the same navController, and the 42dp
            // top padding keeps the toolbar's content below that inset.
            RideShareToolbar(
                modifier = Modifier
                    .constrainAs(
                        ref = toolbar,
                        constrainBlock = MainContentConstraints(content)
                    )
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 42.dp,
                        end = 20.dp
                    ),
                menuAction = toolbarMenuAction(
                    navController = navController
                ),
                backAction = toolbarBackAction(
                    navController = navController
                )
            )

            // The indicator and the box both read uiState.isLoading, so the spinner shows for any
            // load, not only for one started by pulling.
            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = remember(onAction) {
                    // Remembered with onAction as the key, so a new refresh callback is built only
                    // when onAction changes, not on every recomposition.
                    pullToRefreshAction(
                        onAction = onAction
                    )
                },
                modifier = Modifier.constrainAs(
                    ref = content,
                    constrainBlock = ToolbarConstraints(toolbar)
                ),
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullToRefreshState,
                        isRefreshing = uiState.isLoading,
                        modifier = Modifier.align(
                            alignment = Alignment.TopCenter
                        ),
                        containerColor = Color.White,
                        color = AppColors.midnightSky
                    )
                },
                content = {
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = 20.dp
                            )
                            .verticalScroll(
                                state = rememberScrollState(),
                                enabled = uiState.activeBookings.isNotEmpty()
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The shadow is drawn before the clip so it is not cut off, and the clip
                        // and background share the same 16dp corners. Tapping the card opens the
                        // pickup list screen.
                        SelectPickUpPoint(
                            modifier = Modifier
                                .padding(
                                    top = 61.dp
                                )
                                .fillMaxWidth()
                                .dropShadow(
                                    RoundedCornerShape(16.dp),
                                    Color(color = 437413816),
                                    20.dp,
                                    3.dp,
                                    0.dp
                                )
                                .clip(
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = when {
                                        // This check reads the unfiltered list, so when every
                                        // booking is in the past the smaller 40dp padding is still
                                        // chosen. The column's scrolling is gated the same way.
                                        uiState.activeBookings.isNotEmpty() -> {
                                            // With bookings present, the card is shorter and
                                            // leaves room for the list below it.
                                            40
                                        }

                                        else -> {
                                            // With no bookings, the taller padding makes the card
                                            // fill more of the empty screen.
                                            88
                                        }
                                    }.dp
                                ),
                            onPickUpPoint = {
                                navController.navigate(RideSharePickUpListScreenRoute)
                            },
                            // Only bookings dated today or later
                            activeBookings = uiState.activeBookings.filter { booking ->
                                val bookingDateTime = dateTimeHelper.parseDateTime(booking.bookingDate)
                                // The clock is read again for each booking, so a list checked
                                // exactly at midnight can judge its items against two different
                                // days.
                                val now = LocalDateTime.now()
                                // Only the date parts are compared. A booking at 23:00 yesterday
                                // is dropped even if it is less than an hour old, and a booking at
                                // 00:01 today is kept for the whole day.
                                !bookingDateTime.toLocalDate().isBefore(now.toLocalDate())
                            },
                            isLoading = uiState.isLoading
                        )

                        // Receives a separately filtered copy built with the same rule as the
                        // card's list, so the two always agree unless the day changes between the
                        // two filters.
                        ActiveBookings(
                            navController = navController,
                            activeBookings = uiState.activeBookings.filter { activeBooking ->
                                val bookingDateTime = dateTimeHelper.parseDateTime(activeBooking.bookingDate)
                                val now = LocalDateTime.now()
                                !bookingDateTime.toLocalDate().isBefore(now.toLocalDate())
                            },
                            isLoading = uiState.isLoading
                        )
                    }
                }
            )
        }
        // Helpers added or removed during composition require the constraints to be rebuilt
        if (scope.helpersHashCode != helpersHashCode) {
            // Lets the owner of the scope rebuild its constraints after this pass.
            onHelpersChanged()
        }
    }
}
