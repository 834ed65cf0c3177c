/*
 * Shows the rider's bookings over two pages, Active and Used, with a button below to start a new
 * booking. A pager state with a fixed count of two drives everything. The tabs read its current
 * page to style themselves and scroll it when tapped, and the pager reads it to choose which list
 * to show. Each list page gets the navigation controller, the state and the action callback, and
 * only the Used page also gets the event flow. The back arrow pops the back stack, and the booking
 * button opens the pick-up list after trimming the stack back to the main screen.
 */
package com.beltetro.features.rideshare.presentation.booking_history

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareEvent
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.routes.RideShareMainScreenRoute
import com.beltetro.shared.routes.RideSharePickUpListScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.toolbarPadding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The toolbar and tab-row slots are top-level values, so the same instances are reused on every
 * recomposition.
 */
internal val bookingHistoryTitle: @Composable ColumnScope.() -> Unit = {
    Text("Booking History", style = MaterialTheme.typography.titleLarge.copy(color = Color.Unspecified))
}

internal val bookingHistoryNavigationIcon: @Composable (() -> Unit) = {
    // Empty navigation icon
}

internal val bookingHistoryActions: @Composable RowScope.() -> Unit = {
    // Empty actions
}

internal val bookingHistoryTabIndicator: @Composable (List<TabPosition>) -> Unit = {
    // Empty indicator
}

internal val bookingHistoryTabDivider: @Composable (() -> Unit) = {
    // Empty divider
}

/**
 * The tab labels set no colour of their own, so each Tab applies its selected or unselected
 * content colour to them.
 */
internal val activeTabText: @Composable () -> Unit = {
    Text("Active", style = MaterialTheme.typography.titleLarge)
}

internal val usedTabText: @Composable () -> Unit = {
    Text("Used", style = MaterialTheme.typography.titleLarge)
}

@Composable
fun RideShareBookingHistoryScreen(
    navController: NavController,
    uiState: RideShareState,
    uiEvent: Flow<RideShareEvent>,
    onAction: (RideShareAction) -> Unit,
) {
    // The page count is always 2, matching the two tabs and the two branches of the pager's when.
    // The pager starts on page 0, the Active list.
    val pagerState = rememberPagerState(pageCount = {
        2
    })
    // Needed because scrollToPage is a suspend function, while tab clicks are plain callbacks.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.BottomEnd,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ToolBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .paint(
                        painterResource(id = R.drawable.background_top_bar),
                        contentScale = ContentScale.FillWidth
                    ),
                title = bookingHistoryTitle,
                subTitle = bookingHistoryNavigationIcon,
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_white_left_arrow),
                        contentDescription = stringResource(id = R.string.back_icon_description),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp)
                        ) {
                            navController.popBackStack()
                        },
                        tint = Color.White
                    )
                },
                actions = bookingHistoryActions,
                contentPadding = toolbarPadding()
            )

            Spacer(modifier = Modifier.height(25.dp))

            // The indicator and divider draw nothing because each tab draws its own selection as
            // a filled or outlined pill background.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.padding(bottom = 16.dp),
                containerColor = Color.White,
                edgePadding = 20.dp,
                indicator = bookingHistoryTabIndicator,
                divider = bookingHistoryTabDivider,
                tabs = {
                    Tab(
                        selected = pagerState.currentPage == 0,
                        onClick = {
                            coroutineScope.launch {
                                // scrollToPage jumps without animation, so a tap switches lists at
                                // once. Swiping the pager also moves the selection, because both
                                // tabs read currentPage.
                                pagerState.scrollToPage(0)
                            }
                        },
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .height(41.dp)
                            .then(
                                if (pagerState.currentPage == 0) Modifier.background(
                                    color = AppColors.MidnightSky,
                                    shape = RoundedCornerShape(100.dp)
                                ) else Modifier
                                    .background(
                                        color = Color.White,
                                        shape = RoundedCornerShape(100.dp)
                                    )
                                    .border(
                                        1.dp,
                                        color = Color(0xFFE5EFF7),
                                        shape = RoundedCornerShape(100.dp)
                                    )
                            )
                            .clip(RoundedCornerShape(100.dp)),
                        text = activeTabText,
                        selectedContentColor = Color.White,
                        unselectedContentColor = AppColors.DeepSeaBlue
                    )
                    Tab(
                        selected = pagerState.currentPage == 1,
                        onClick = {
                            coroutineScope.launch {
                                // The second tab is styled like the first: the selected page gets
                                // a filled MidnightSky pill, and the other gets a white pill with
                                // a light 1 dp border. Only the first tab has end padding. That
                                // padding comes before the background, so the 12 dp gap stays
                                // outside its pill.
                                pagerState.scrollToPage(1)
                            }
                        },
                        modifier = Modifier
                            .height(41.dp)
                            .then(
                                if (pagerState.currentPage == 1) Modifier.background(
                                    color = AppColors.MidnightSky,
                                    shape = RoundedCornerShape(100.dp)
                                ) else Modifier
                                    .background(
                                        color = Color.White,
                                        shape = RoundedCornerShape(100.dp)
                                    )
                                    .border(
                                        1.dp,
                                        color = Color(0xFFE5EFF7),
                                        shape = RoundedCornerShape(100.dp)
                                    )
                            )
                            .clip(RoundedCornerShape(100.dp)),
                        text = usedTabText,
                        selectedContentColor = Color.White,
                        unselectedContentColor = AppColors.DeepSeaBlue
                    )
                }
            )


            // weight(1f) gives the pager all the height left between the tabs and the button, so
            // the button stays at the bottom whatever the list length. PageSize.Fill makes each
            // page as wide as the pager.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                pageSize = PageSize.Fill,
                pageContent = { page ->
                    when (page) {
                        0 -> {
                            // Only the Used page is given uiEvent. The Active page receives just
                            // the controller, the state and the action callback.
                            ActiveBookingListPagerItem(navController, uiState, onAction)
                        }

                        1 -> {
                            UsedBookingListPagerItem(navController, uiState, uiEvent, onAction)
                        }

                    }
                })

            // The bottom padding adds the navigation bar inset to 24 dp. With a 48 dp bar, for
            // example, the gap below the button is 72 dp.
            HorizontalFilledButton(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 24.dp,
                        end = 20.dp,
                        bottom = WindowInsets.navigationBars.asPaddingValues()
                            .calculateBottomPadding() + 24.dp
                    )
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = {
                    navController.navigate(route = RideSharePickUpListScreenRoute) {
                        // Non-inclusive popUpTo removes every entry above the main screen when
                        // that screen is on the back stack. Going back from the pick-up list then
                        // lands on the main screen.
                        popUpTo(RideShareMainScreenRoute)
                    }
                },
                text = "BOOK A SHUTTLE",
                cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                containerColor = AppColors.MidnightSky,
                contentColor = Color.White,
                arrangement = ButtonArrangement.CENTER
            )

        }
    }
}
