/*
 * Shows a searchable list of pick-up points held by the passed-in RideShareViewModel and lets the
 * user pick one. The screen reads three state flows from the view model: UI state, search text and
 * the pick-up list. It sends each user event back through onAction. On entry it requests the list
 * only if it is empty. Typing dispatches a search action, and tapping a row records the selection
 * before pushing the drop-off screen. The toolbar's back arrow pops the back stack.
 */
package com.beltetro.features.rideshare.presentation.pickup_list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.paint
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.beltetro.R
import com.beltetro.components.list_item.LocationListItem
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.components.toolbar.ToolBar
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareViewModel
import com.beltetro.shared.routes.RideShareDropOffListScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.toolbarPadding
import com.beltetro.components.textfield.DefaultTextFieldDefaults

@Composable
fun RideSharePickUpListScreen(
    navController: NavController,
    viewModel: RideShareViewModel,
) {
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED.
    // Reading .value inside the composables below makes them recompose when the view model emits.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val searchPickUpText = viewModel.searchPickUpText.collectAsStateWithLifecycle()
    val pickUpList = viewModel.pickUpList.collectAsStateWithLifecycle()

    // The constant key makes this effect run once each time the screen enters composition, not on
    // every recomposition. When the user returns from the drop-off screen and the view model still
    // holds a non-empty list, no new request is sent. An empty list, whether never loaded or
    // emptied since, triggers the request again.
    LaunchedEffect(true) {
        if (pickUpList.value.isEmpty()) {
            viewModel.onAction(RideShareAction.OnGetPickUpList(false))
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and the back arrow fill their slots; the subtitle and actions stay blank.
            ToolBar(
                Modifier
                    .fillMaxWidth()
                    .paint(
                        painter = painterResource(id = R.drawable.background_top_bar),
                        contentScale = ContentScale.FillBounds
                    ),
                `ComposableSingletons$RideSharePickUpListScreenKt`.lambda_1,
                `ComposableSingletons$RideSharePickUpListScreenKt`.lambda_2,
                {
                    // Remembering the interaction source keeps the same instance across
                    // recompositions. This lets the unbounded 20dp ripple track presses on the
                    // arrow correctly.
                    val source = remember { MutableInteractionSource() }
                    Icon(
                        painter = painterResource(id = R.drawable.ic_white_left_arrow),
                        contentDescription = stringResource(R.string.back_icon_description),
                        modifier = Modifier.clickable(
                            interactionSource = source,
                            indication = ripple(bounded = false, radius = 20.dp),
                            onClick = {
                                navController.popBackStack()
                            }
                        ),
                        tint = Color.White
                    )
                },
                `ComposableSingletons$RideSharePickUpListScreenKt`.lambda_3,
                toolbarPadding()
            )

            Spacer(modifier = Modifier.height(30.dp))

            // The field is fully hoisted: it shows only searchPickUpText from the view model. Each
            // keystroke is forwarded through OnSearchPickUp. If the view model did not write the
            // new text back into that flow, typed characters would not appear.
            SearchTextField(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                placeholder = "Search pick-up point",
                enabled = true,
                value = searchPickUpText.value,
                onValueChange = {
                    viewModel.onAction(RideShareAction.OnSearchPickUp(it))
                },
                colors = DefaultTextFieldDefaults.colors(
                    focusedContainerColor = AppColors.lightIceBlue,
                    unfocusedContainerColor = AppColors.lightIceBlue,
                    focusedLeadingIconColor = AppColors.midnightSky,
                    focusedTrailingIconColor = AppColors.midnightSky,
                    focusedTextColor = AppColors.rosewaterBlush,
                    unfocusedPlaceholderColor = AppColors.cloudKissed,
                    unfocusedIndicatorColor = AppColors.morningMist,
                    focusedIndicatorColor = AppColors.morningMist,
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Default
                ),

                )

            Spacer(modifier = Modifier.height(18.dp))

            // While loading, the count is forced to 0 rather than the size of any list already
            // held. For example, reloading with 5 old points shows "0 available pick-up points"
            // until loading ends, then "5 available pick-up points".
            Text(
                text = "${if (uiState.value.isLoading) 0 else pickUpList.value.size} available pick-up points",
                modifier = Modifier.padding(horizontal = 20.dp),
                style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.deepSeaBlue)
            )

            Spacer(modifier = Modifier.height(18.dp))

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFFE5EFF7)
            )

            // Bottom padding is the navigation bar inset plus 18dp, so the last row can scroll
            // clear of the system bar. For example, a 48dp bar gives 66dp.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 18.dp
                )
            ) {
                // While loading, the list rows and the empty message are not emitted at all. Only
                // the single loading row is shown.
                if (uiState.value.isLoading) {
                    // Loading indicator row while the pick-up points are loading
                    item(content = `ComposableSingletons$RideSharePickUpListScreenKt`.lambda_4)
                } else {
                    // Rows are keyed by id so that Compose keeps each row's state when the
                    // filtered list changes. Ids must be unique within the list, because
                    // LazyColumn throws on a duplicate key.
                    items(
                        items = pickUpList.value,
                        key = { it.id }
                    ) { item ->
                        LocationListItem(
                            item = item,
                            onClick = {
                                viewModel.onAction(RideShareAction.OnSetSelectedPickUpPoint(item))
                                navController.navigate(RideShareDropOffListScreenRoute)
                            }
                        )

                        // A divider follows every row, including the last one.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(), thickness = 1.dp,
                            color = Color(0xFFE5EFF7)
                        )
                    }

                    // This trailing item is always added when not loading, but it draws the
                    // message only when the list is empty. With one or more points it renders
                    // nothing.
                    item {
                        if (pickUpList.value.isEmpty()) {
                            Text(
                                text = "List is empty",
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .fillMaxWidth(),
                                style = MaterialTheme.typography.headlineSmall.copy(
                                    color = MaterialTheme.colorScheme.secondaryContainer,
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
