/*
 * Shows the active bookings tab as a scrollable list built from RideShareState. When the tab opens
 * with no active bookings, it asks for the booking list through onAction. Each row opens its
 * detail screen or hands its map link to GoogleMapsHelper. A spinner and an empty-state message
 * follow the rows, and fetched data only arrives here as a new uiState.
 */
package com.beltetro.features.rideshare.presentation.booking_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.list_item.BookingHistoryListItem
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.helpers.GoogleMapsHelper
import com.beltetro.shared.routes.RideShareBookingHistoryDetailScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.avenirFontFamily

@Composable
fun ActiveBookingListPagerItem(
    navController: NavController,
    uiState: RideShareState,
    onAction: (RideShareAction) -> Unit
) {
    // These locals are read here in composable scope because the click lambdas below run outside
    // composition, where CompositionLocals cannot be read.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Keyed on a constant, so the check runs once when this page enters composition, not on each
    // recomposition; it runs again only if the page is disposed and composed again.
    LaunchedEffect(true) {
        if (uiState.activeBookings.isEmpty()) {
            onAction(RideShareAction.OnGetBookingList(0))
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // with(uiState) lets activeBookings and isLoading below be read as plain names.
        with(uiState) {
            // Keys from bookingKey keep row state tied to its booking as the list changes; two
            // bookings with the same bookingId would make LazyColumn throw on duplicate keys. The
            // row's second argument is true only for the first row whose tripStatus is 1.
            itemsIndexed(
                items = activeBookings,
                key = ::bookingKey,
            ) { index, booking ->
                BookingHistoryListItem(
                    booking,
                    index == 0 && booking.tripStatus == 1,
                    true,
                    {
                        // The whole Booking travels inside the route object to the detail screen.
                        navController.navigate(RideShareBookingHistoryDetailScreenRoute(booking))
                    },
                    {

                    },
                    { mapLink ->
                        GoogleMapsHelper.launchGoogleMaps(
                            context,
                            mapLink,
                            {
                                // This fallback opens the same mapLink through the Compose URI
                                // handler; GoogleMapsHelper decides whether it runs.
                                uriHandler.openUri(mapLink)
                            }
                        )
                    },
                )

                // The divider is inside the row item, so every row, including the last, gets one
                // underneath.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )
            }

            // This item is always present but emits nothing unless isLoading is true, so the
            // spinner appears after the rows while a load runs.
            item {
                if (isLoading) {
                    // Show a loading indicator at the end of the list
                    Box(
                        modifier = Modifier.fillParentMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }

            item {
                // The empty state is shown only when the list is empty and nothing is loading, so
                // it does not appear while the first page is still loading.
                if (activeBookings.isEmpty() && !isLoading) {
                    // fillParentMaxWidth sizes the column to the list's width; its vertical
                    // centering applies only within the column's own height.
                    Column(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Color.Unspecified leaves the vector drawn in its own colors instead of
                        // tinting it.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_rideshare_empty),
                            contentDescription = "RideShare icon",
                            modifier = Modifier.size(141.dp),
                            tint = Color.Unspecified
                        )

                        VerticalSpacer(SpacerSize.LARGE)

                        // The extra 65.dp horizontal padding narrows the title inside the column's
                        // 20.dp padding, so it wraps onto shorter lines.
                        Text(
                            text = "You Don\u2019t Have a Booked Trip",
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = 23.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .padding(horizontal = 65.dp)
                                .fillMaxWidth()
                        )

                        VerticalSpacer(SpacerSize.SMALL)

                        Text(
                            text = "Get started to plan your next trip.",
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each active booking row is keyed by its booking id.
 */
internal fun bookingKey(index: Int, booking: Booking): Any = booking.bookingId
