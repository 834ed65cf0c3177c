/*
 * Shows the drop-off step of a ride-share booking: a header with the chosen pickup point, a search
 * field, a count line and a list of drop-off points, all read from RideShareViewModel. The
 * composable collects three flows from the view model and sends every user action back through
 * viewModel.onAction. On first composition it asks for drop-off points for the already selected
 * pickup point, so the pickup has to be chosen before this screen is reached. Tapping a row stores
 * that drop-off in the view model and opens the booking route. Both back paths reset the booking
 * before popping this screen.
 */
package com.beltetro.features.rideshare.presentation.dropoff_list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.list_item.LocationListItem
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareViewModel
import com.beltetro.shared.routes.RideShareBookingScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.toolbarPadding

/**
 * The view model comes from the caller, and selectedPickUpPoint is only read here, never set. If
 * it is null, the header shows blank text and no drop-off list is requested.
 */
@Composable
fun RideShareDropOffListScreen(navController: NavController, viewModel: RideShareViewModel) {

    // The State holders are kept and their .value is read where it is used, so each read picks up
    // the latest emission. Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val searchText = viewModel.searchDropOffText.collectAsStateWithLifecycle()
    val dropOffList = viewModel.dropOffList.collectAsStateWithLifecycle()

    // The constant key makes the effect run once each time the screen enters composition, not on
    // recompositions. The isEmpty check skips the request when a list is already held, for example
    // when coming back here from the booking screen.
    LaunchedEffect(true) {
        if(dropOffList.value.isEmpty())
            // With no pickup selected, the let block is skipped and nothing is requested.
            uiState.value.selectedPickUpPoint?.let { pickupPoint ->
                viewModel.onAction(RideShareAction.OnGetDropOffList(pickupId = pickupPoint.id))
            }
    }

    // System back does the same as the toolbar arrow: ResetBooking is dispatched first, then the
    // screen is popped. Because enabled is fixed to true, every back press is caught while this
    // screen is composed.
    BackHandler(true) { viewModel.onAction(RideShareAction.ResetBooking); navController.popBackStack() }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White),
        contentAlignment = Alignment.TopStart) {

        Column(modifier = Modifier
            .fillMaxSize()) {

            // The toolbar background image is cropped to fill the full width, so the image scales
            // without gaps.
            ToolBar(
                Modifier
                    .fillMaxWidth()
                    .paint(painter = painterResource(R.drawable.background_top_bar), contentScale = ContentScale.Crop),
                `ComposableSingletons$RideShareDropOffListScreenKt`.lambda_1,
                `ComposableSingletons$RideShareDropOffListScreenKt`.lambda_2,
                {
                    // The arrow repeats the BackHandler action, so leaving by either path resets
                    // the booking. The unbounded ripple of radius 20.dp draws a circle around the
                    // small icon. The interaction source is remembered so it is not rebuilt on
                    // each recomposition.
                    Icon(painter = painterResource(R.drawable.ic_white_left_arrow),
                        contentDescription = stringResource(R.string.back_icon_description),
                        modifier = Modifier
                            .clickable(indication = ripple(bounded = false, radius = 20.dp),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = { viewModel.onAction(RideShareAction.ResetBooking); navController.popBackStack() }),
                        tint = Color.White)
                },
                `ComposableSingletons$RideShareDropOffListScreenKt`.lambda_3,
                toolbarPadding()
            )

            // weight(1f) gives the list all the height left below the toolbar, so only the list
            // scrolls. The bottom padding is the navigation-bar inset plus 18.dp, so the last row
            // can scroll clear of the system bar.
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
                contentPadding = PaddingValues(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 18.dp)) {
                // This first item is the route summary: a checked pickup circle, an arrow, and an
                // empty drop-off circle stacked down the left, each with its text beside it.
                item {
                    ConstraintLayout(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 45.dp, bottom = 20.dp)) {
                        // Destructuring createRefs gives five separate references, one for each
                        // constrained child below.
                        val (pickUpPointIndicator, dropOffPointIndicator, arrowIcon, pickUpPointDetails, selectTitle) = createRefs()
                        Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_check_white),
                            contentDescription = "Check icon",
                            modifier = Modifier
                                .constrainAs(pickUpPointIndicator) {
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                }
                                .size(38.dp)
                                .clip(shape = CircleShape)
                                .background(color = AppColors.limeGreen, shape = CircleShape)
                                .padding(10.dp),
                            tint = Color.White)

                        Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_booking_arrow),
                            contentDescription = "Booking arrow icon",
                            modifier = Modifier
                                .constrainAs(arrowIcon) {
                                    // Linking both start and end to the pickup circle centres the
                                    // arrow under it. wrapContent keeps the icon at its own width
                                    // instead of stretching between those links.
                                    start.linkTo(pickUpPointIndicator.start)
                                    top.linkTo(pickUpPointIndicator.bottom, margin = 2.dp)
                                    end.linkTo(pickUpPointIndicator.end)
                                    width = Dimension.wrapContent
                                },
                            tint = Color.Unspecified)

                        Box(modifier = Modifier
                            .constrainAs(dropOffPointIndicator) {
                                // Same centring as the arrow: the empty circle sits 2.dp below the
                                // arrow and on the same vertical axis as the pickup circle.
                                start.linkTo(pickUpPointIndicator.start)
                                top.linkTo(arrowIcon.bottom, margin = 2.dp)
                                end.linkTo(pickUpPointIndicator.end)
                            }
                            .size(38.dp)
                            .clip(shape = CircleShape)
                            .border(
                                width = 1.dp,
                                color = AppColors.cloudKissed,
                                shape = CircleShape
                            )
                            .background(color = Color.White, shape = CircleShape))

                        // Top and bottom are tied to the 38.dp pickup circle, and
                        // fillToConstraints makes the column exactly that tall. The name and
                        // address therefore line up beside the circle.
                        Column(modifier = Modifier
                            .constrainAs(pickUpPointDetails) {
                                start.linkTo(pickUpPointIndicator.end, margin = 20.dp)
                                top.linkTo(pickUpPointIndicator.top)
                                bottom.linkTo(pickUpPointIndicator.bottom)
                                height = Dimension.fillToConstraints
                            },
                            verticalArrangement = Arrangement.spacedBy(3.dp)
                        ) {
                            // The Elvis fallbacks show empty strings when no pickup is selected,
                            // instead of failing on null.
                            Text(text = uiState.value.selectedPickUpPoint?.name ?: "",
                                style = MaterialTheme.typography.bodyLarge
                                    .copy(color = AppColors.deepSeaBlue))
                            Text(text = uiState.value.selectedPickUpPoint?.address ?: "",
                                style = MaterialTheme.typography.bodyMedium
                                    .copy(color = AppColors.deepSeaBlue))
                        }

                        // Linking top and bottom to the empty circle centres this label vertically
                        // on it.
                        Text(modifier = Modifier
                            .constrainAs(selectTitle) {
                                start.linkTo(dropOffPointIndicator.end, margin = 20.dp)
                                top.linkTo(dropOffPointIndicator.top)
                                bottom.linkTo(dropOffPointIndicator.bottom)
                            },
                            text = "Select drop-off point",
                            style = MaterialTheme.typography.bodyLarge
                                .copy(color = AppColors.deepSeaBlue))
                    }

                    HorizontalDivider(modifier = Modifier
                        .fillMaxWidth(),
                        thickness = 1.dp,
                        color = AppColors.lavenderBlue)

                    Spacer(modifier = Modifier.height(32.dp))
                }

                item {
                    // The field is fully controlled. Each keystroke goes to the view model as
                    // OnSearchDropOff, and the text shown is whatever searchDropOffText emits
                    // back. If the view model ignored an edit, the field would not change.
                    SearchTextField(modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                        placeholder = "Search drop-off point",
                        enabled = true,
                        value = searchText.value,
                        onValueChange = { text -> viewModel.onAction(RideShareAction.OnSearchDropOff(text = text)) },
                        colors = DefaultTextFieldDefaults
                            .colors(focusedContainerColor = AppColors.lightIceBlue,
                                unfocusedContainerColor = AppColors.lightIceBlue,
                                focusedLeadingIconColor = AppColors.midnightSky,
                                focusedTrailingIconColor = AppColors.midnightSky,
                                focusedTextColor = AppColors.rosewaterBlush,
                                unfocusedPlaceholderColor = AppColors.cloudKissed,
                                unfocusedIndicatorColor = AppColors.morningMist,
                                focusedIndicatorColor = AppColors.morningMist,
                                focusedSupportingTextColor = Color.Transparent),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default))

                    Spacer(modifier = Modifier.height(18.dp))
                }

                item {
                    // While loading, the count reads 0 instead of the size of a list that may be
                    // out of date. For example, isLoading true with 5 held items shows "0
                    // available drop-off points".
                    Text(text = "${if (uiState.value.isLoading) 0 else dropOffList.value.size} available drop-off points",
                        modifier = Modifier
                            .padding(horizontal = 20.dp),
                        style = MaterialTheme.typography.bodyLarge
                            .copy(color = AppColors.deepSeaBlue))
                    Spacer(modifier = Modifier.height(18.dp))
                    HorizontalDivider(modifier = Modifier
                        .fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7))
                }

                // Only one branch is emitted. A single loading item replaces all rows until
                // isLoading turns false.
                if(uiState.value.isLoading) {
                    item(content = `ComposableSingletons$RideShareDropOffListScreenKt`.lambda_4)
                } else {
                    // Keying rows by id keeps each row's state tied to its drop-off point when a
                    // search changes the list. Ids must be unique within the list, because
                    // LazyColumn throws on duplicate keys.
                    items(items = dropOffList.value, key = { it.id }) { stop ->
                        LocationListItem(item = stop, onClick = {
                            viewModel.onAction(RideShareAction.OnSetSelectedDropOffPoint(stop))
                            navController.navigate(route = RideShareBookingScreenRoute)
                        })

                        HorizontalDivider(modifier = Modifier
                            .fillMaxWidth(),
                            thickness = 1.dp,
                            color = Color(0xFFE5EFF7))
                    }

                    // This trailing item is always present but draws nothing unless the list is
                    // empty. "List is empty" can therefore appear only once loading has finished
                    // with no points.
                    item {
                        if(dropOffList.value.isEmpty())
                            Text(text = "List is empty",
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .fillMaxWidth(),
                                style = MaterialTheme.typography.bodyLarge
                                    .copy(color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center)
                            )
                    }
                }
            }
        }
    }
}
