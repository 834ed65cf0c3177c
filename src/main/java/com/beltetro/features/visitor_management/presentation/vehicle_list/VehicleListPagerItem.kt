/*
 * Shows the vehicle list inside one pager page and has two modes, chosen by isSearchEnabled. In
 * search mode it asks for the first page of vehicles when the list is empty, sends every edit of
 * the search field to the caller's onAction handler, and shows uiState.vehicles. In the other mode
 * it shows uiState.localVehicles after mapping each one with mapToVehicleModel, and it has no
 * search field and no loading state. Both modes use a LazyColumn whose first item is the
 * empty-state view, followed by one row and one divider per vehicle. Edit and delete clicks go
 * straight to the caller's callbacks.
 */
package com.beltetro.features.visitor_management.presentation.vehicle_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.beltetro.R
import com.beltetro.components.list_item.VehicleListItem
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.features.visitor_management.data.mapper.mapToVehicleModel
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.domain.model.VehicleListRequest
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.AvenirFontFamily

/**
 * Keeps no vehicle data of its own: every list it shows comes from uiState, and every change is
 * requested through onAction or the two click callbacks. navController is received but never used
 * in the body.
 */
@Composable
fun VehicleListPagerItem(
    navController: NavController,
    uiState: VisitorRegistrationState,
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    onEditClick: (Vehicle) -> Unit,
    onDeleteClick: (Vehicle) -> Unit,
    isSearchEnabled: Boolean
) {
    // The query is held with remember, not rememberSaveable, so it outlives recompositions but
    // goes back to an empty string when this page leaves composition, for example after a
    // configuration change. Any filtered list in uiState is not cleared when that happens.
    val searchText = remember { mutableStateOf("") }

    // The key is the constant true, so this effect runs once each time the page enters composition
    // and never again on recomposition. The check therefore reads the uiState and isSearchEnabled
    // values from that first composition only.
    LaunchedEffect(true) {
        if (uiState.vehicles.isEmpty() && isSearchEnabled) {
            // Asks for the first page (page 0) with 10 items. When vehicles are already loaded,
            // for example on returning to this page, the condition above skips the request, so the
            // existing list is not fetched again.
            onAction(VisitorRegistrationScreenAction.OnGetVehicles(VehicleListRequest(page = 0, size = 10)))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 24.dp)
    ) {
        // Search mode uses uiState.vehicles, isLoading and isFromSearch. The else branch below
        // reads only uiState.localVehicles.
        if (isSearchEnabled){
            // Each keystroke updates the local text and then dispatches OnSearchVehicle with the
            // full current query. Nothing here delays or merges edits, so typing "abc" sends three
            // actions: "a", "ab" and "abc".
            SearchTextField(
                modifier = Modifier.fillMaxWidth(),
                placeholder = "Search vehicles",
                value = searchText.value,
                onValueChange = { input ->
                    searchText.value = input
                    onAction(VisitorRegistrationScreenAction.OnSearchVehicle(searchText.value))
                },
                enabled = true,
                colors = DefaultTextFieldDefaults.colors(
                    focusedContainerColor = AppColors.LightIceBlue,
                    unfocusedContainerColor = AppColors.LightIceBlue,
                    focusedLeadingIconColor = AppColors.MidnightSky,
                    focusedTrailingIconColor = AppColors.MidnightSky,
                    focusedTextColor = AppColors.RosewaterBlush,
                    unfocusedPlaceholderColor = AppColors.CloudKissed,
                    unfocusedIndicatorColor = AppColors.MorningMist,
                    focusedIndicatorColor = AppColors.MorningMist
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default)
            )
            VerticalSpacer(height = 8.dp)
            // The empty-state view is the list's first item, so it scrolls with the content and
            // needs no separate layout branch.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Empty View
                item {
                    // This item is always emitted. When vehicles is non-empty it draws nothing and
                    // takes no space, so the rows below start at the top.
                    if (uiState.vehicles.isEmpty()) {
                        // The spinner shows only while loading with an empty list. A reload while
                        // rows are on screen keeps the old rows and shows no indicator.
                        if (uiState.isLoading) {
                            Box(
                                modifier = Modifier.fillParentMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Centered horizontally by the Box, which fills the parent's
                                // width.
                                CircularProgressIndicator()
                            }
                        } else {
                            Column(
                                modifier = Modifier.fillParentMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // isFromSearch decides which empty text to show: a "no matching
                                // results" message after a search, or the first-use prompt to add
                                // a vehicle.
                                if (uiState.isFromSearch) {
                                    // Color.Unspecified leaves the drawable's own colors as they
                                    // are instead of tinting it.
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_visitor_management_search),
                                        contentDescription = "Search icon",
                                        modifier = Modifier
                                            .padding(vertical = 24.dp)
                                            .size(101.dp),
                                        tint = Color.Unspecified
                                    )
                                    Text(
                                        text = "No Matching Results",
                                        style = TextStyle(
                                            color = AppColors.DeepSeaBlue,
                                            fontSize = 23.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = AvenirFontFamily
                                        )
                                    )
                                    // This gap is 8.dp, while the add-vehicle prompt below uses
                                    // 11.dp between its title and body.
                                    VerticalSpacer(height = 8.dp)
                                    Text(
                                        text = "Looks like there's nothing matching your search. Try adjusting your input or filters",
                                        modifier = Modifier
                                            .padding(horizontal = 20.dp)
                                            .fillMaxWidth(),
                                        style = TextStyle(
                                            color = AppColors.DeepSeaBlue,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = AvenirFontFamily,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 22.sp
                                        )
                                    )
                                } else {
                                    // Also shown when the list is empty and isFromSearch is false,
                                    // for example before any search has been made.
                                    Text(
                                        text = "Add your visitor's vehicle",
                                        style = TextStyle(
                                            color = AppColors.DeepSeaBlue,
                                            fontSize = 23.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = AvenirFontFamily
                                        )
                                    )
                                    VerticalSpacer(height = 11.dp)
                                    Text(
                                        text = "Include multiple vehicles if your visitors will be using more than one",
                                        modifier = Modifier
                                            .padding(horizontal = 20.dp)
                                            .fillMaxWidth(),
                                        style = TextStyle(
                                            color = AppColors.DeepSeaBlue,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = AvenirFontFamily,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 22.sp
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // Content View
                items(uiState.vehicles) { vehicle ->
                    VehicleListItem(
                        modifier = Modifier.fillMaxWidth(),
                        vehicle = vehicle,
                        onEditClick = { onEditClick(it) },
                        onDeleteClick = { onDeleteClick(it) }
                    )
                    // A divider follows every row, including the last one. It is fixed at 1.dp and
                    // uses a literal color rather than an AppColors entry.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )
                }
            }
        } else {
            // Local mode converts each localVehicles entry to a Vehicle with mapToVehicleModel
            // inside items(...). The mapping runs again on every recomposition of this list, and
            // the edit and delete callbacks receive the mapped Vehicle, not the stored local
            // entry.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Empty View
                item {
                    // Unlike search mode, this check has no isLoading or isFromSearch cases, so an
                    // empty local list always shows the add-vehicle prompt.
                    if (uiState.localVehicles.isEmpty()) {
                        Column(
                            modifier = Modifier.fillParentMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Same title, spacing and body text as the non-search empty view in
                            // search mode. A change to either copy must be made in both places to
                            // keep them matching.
                            Text(
                                text = "Add your visitor's vehicle",
                                style = TextStyle(
                                    color = AppColors.DeepSeaBlue,
                                    fontSize = 23.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AvenirFontFamily
                                )
                            )
                            VerticalSpacer(height = 11.dp)
                            Text(
                                text = "Include multiple vehicles if your visitors will be using more than one",
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    color = AppColors.DeepSeaBlue,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = AvenirFontFamily,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 22.sp
                                )
                            )
                        }
                    }
                }

                // Content View
                items(uiState.localVehicles.map { it.mapToVehicleModel() }) { vehicle ->
                    VehicleListItem(
                        modifier = Modifier.fillMaxWidth(),
                        vehicle = vehicle,
                        onEditClick = { onEditClick(it) },
                        onDeleteClick = { onDeleteClick(it) }
                    )
                    // Same 1.dp divider and color as in search mode, so rows look the same in both
                    // modes.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFFE5EFF7)
                    )
                }
            }
        }
    }
}
