/*
 * Renders the household landing list: an optional owner card, a status tab row and a resident-type
 * selector above a paged list of households. Tab and selector changes are not applied here; they
 * are only sent upward as HouseholdListEvent values through onEvent, and the current selections
 * are read back from state. The paging refresh state decides whether the loading content, the
 * empty placeholder or the list is shown. Tapping a row navigates to the household details route
 * for that row's id.
 */
package com.beltetro.features.household.presentation.household_landing.list_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.beltetro.components.list.EmptyList
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.tab_row.HorizontalTabRow
import com.beltetro.components.textfield.HorizontalMultiSelectorField
import com.beltetro.features.household.presentation.components.HouseHoldDetailsItem
import com.beltetro.shared.routes.HouseHoldDetailsScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getPaddingSize

@Composable
fun HouseHoldLandingListScreen(
    state: HouseholdListState,
    householdPagingItems: LazyPagingItems<HouseholdListItem>,
    onEvent: (HouseholdListEvent) -> Unit,
    navController: NavController
) {
    Column(
        modifier = Modifier.padding(horizontal = getPaddingSize(PaddingSize.SMALL)),
        verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
        horizontalAlignment = Alignment.Start
    ) {
        // The owner card appears only when state.owner is non-null, and unlike the list rows it
        // has no click handler.
        state.owner?.let {
            HouseHoldDetailsItem(modifier = Modifier.fillMaxWidth(), item = it, true, false)
        }

        HorizontalTabRow(
            selectedValue = state.statusType,
            onTabSelected = { onEvent(HouseholdListEvent.ChangeStatusType(it)) },
            tabs = state.tabStatusTypes
        )

        VerticalSpacer(SpacerSize.EXTRA_SMALL)

        HorizontalMultiSelectorField(
            items = state.residentTypes,
            selected = state.selectedResidentType,
            onValueChange = {
                onEvent(HouseholdListEvent.ChangeResidentTypes(it))
            }
        )

        VerticalSpacer(SpacerSize.SMALL)

        // This is shown only while a refresh load runs. It fades in over 300 ms and out over 100
        // ms, so the loading content leaves faster than it arrives.
        AnimatedVisibility(
            visible = householdPagingItems.loadState.refresh is LoadState.Loading,
            enter = fadeIn(animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)),
        ) {
            HouseholdLandingListAnimatedContent()
        }


        // During the first load itemCount is also 0, so requiring NotLoading keeps the placeholder
        // from flashing before data arrives. A refresh in the Error state shows neither the
        // placeholder nor the list.
        if (householdPagingItems.itemCount == 0 && householdPagingItems.loadState.refresh is LoadState.NotLoading) {
            EmptyList()
        }

        AnimatedVisibility(
            visible = householdPagingItems.loadState.refresh is LoadState.NotLoading,
            enter = fadeIn(animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing))
        ) {
            LazyColumn {
                items(count = householdPagingItems.itemCount) {

                    // Reading through the LazyPagingItems index both returns the item and tells
                    // Paging this position was accessed, which is what triggers loading of further
                    // pages.
                    val householdItem = householdPagingItems[it]
                    VerticalSpacer(SpacerSize.SMALL)
                    HouseHoldDetailsItem(
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // The route carries the row's id, falling back to 0 when the id is
                                // null.
                                navController.navigate(
                                    HouseHoldDetailsScreenRoute(
                                        householdId = householdItem?.id ?: 0
                                    )
                                )
                            },
                        item = householdItem!!
                    )
                    VerticalSpacer(SpacerSize.SMALL)

                    // The divider goes only between rows: with 3 items, indices 0 and 1 get one
                    // and index 2 does not.
                    if (it < householdPagingItems.itemCount - 1)
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = AppColors.lavenderBlue
                        )
                }
                // While the next page is being appended, one extra item after the rows shows the
                // bottom shimmer.
                householdPagingItems.apply {
                    if (loadState.append is LoadState.Loading) {
                        item {
                            BottomLoadingShimmer()
                        }
                    }
                }
            }
        }
    }
}
