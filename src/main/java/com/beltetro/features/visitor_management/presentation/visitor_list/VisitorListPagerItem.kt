/*
 * Renders one pager page that shows either a searchable, filterable list of expected visitors or
 * an editable list of selected visitors, chosen by isSearchEnabled. In search mode, two effects
 * chain the loads: a change in pending visitors requests expected visitors, and a change in
 * expected visitors requests visitors while none are loaded. Search text and filter sheet
 * visibility are the only state held locally. All visitor data comes from uiState, and every data
 * change goes out through onAction. Active filters appear as removable chips, with date filters
 * reformatted for display.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.beltetro.R
import com.beltetro.components.bottomsheet.BottomSheet
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.features.visitor_management.data.mapper.mapToVisitorModel
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.domain.model.VisitorListRequest
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors

/**
 * Both onEditClick and onDeleteClick default to null and are used only in the non-search branch,
 * where they are handed to VisitorListEditItem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VisitorListPagerItem(
    navController: NavController,
    uiState: VisitorRegistrationState,
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    onEditClick: ((Visitor) -> Unit)? = null,
    onDeleteClick: ((Visitor) -> Unit)? = null,
    isSearchEnabled: Boolean
) {
    // This helper is not remembered, so a new instance is created on every recomposition; it is
    // only used to reformat the date filter chips below.
    val dateTimeHelper = DateTimeHelperImpl()

    // Plain remember keeps the typed text across recompositions, but not across a configuration
    // change or leaving the composition.
    val searchText = remember { mutableStateOf("") }
    // The MutableState itself, not its value, is passed to FilterBottomSheetContent, so the sheet
    // content can close the sheet by writing false.
    val showFilterBottomSheet = remember { mutableStateOf(false) }
    val pendingVisitors = uiState.pendingVisitors

    // Requests expected visitors whenever the pending list changes while search is enabled
    LaunchedEffect(pendingVisitors) {
        // The flag is checked inside the effect, so with search disabled the effect still restarts
        // when the key changes but dispatches nothing.
        if (isSearchEnabled) {
            onAction(
                VisitorRegistrationScreenAction.OnGetExpectedVisitors(
                    VisitorListRequest(0, 10, 1)
                )
            )
        }
    }

    // Requests visitors when expected visitors change and no visitors are loaded yet
    LaunchedEffect(uiState.expectedVisitors) {
        // The isEmpty guard stops the chained request from refetching once any visitors are
        // present; while the list stays empty, every change to expected visitors fires it again.
        if (isSearchEnabled && uiState.visitors.isEmpty()) {
            onAction(
                VisitorRegistrationScreenAction.OnGetVisitors(
                    VisitorListRequest(0, 10)
                )
            )
        }
    }

    // Local state is written before dispatching, so the field shows the typed value immediately;
    // each keystroke sends one OnSearchVisits carrying the full current text.
    fun onSearchTextChanged(value: String) {
        searchText.value = value
        onAction(VisitorRegistrationScreenAction.OnSearchVisits(searchText.value))
    }

    fun dismissFilterBottomSheet() {
        showFilterBottomSheet.value = false
    }

    fun showFilterBottomSheet() {
        showFilterBottomSheet.value = true
    }

    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the sheet opens fully instead of stopping at a
    // half-height state; the same state and scope are handed to the sheet content.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet is only in the composition while the flag is true; a dismiss request clears the
    // flag, which removes it on the next recomposition.
    if (showFilterBottomSheet.value) {
        BottomSheet(
            onDismissRequest = ::dismissFilterBottomSheet,
            sheetState = sheetState,
            shape = RoundedCornerShape(12),
            containerColor = Color.White
        ) {
            // The trailing parentheses invoke the value returned by FilterBottomSheetContent
            // inside the sheet's content scope.
            FilterBottomSheetContent(uiState, onAction, scope, sheetState, showFilterBottomSheet)()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 24.dp)
    ) {
        if (isSearchEnabled) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the search field all the row width left after the filter icon
                // and the 16dp gap.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    SearchTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = searchText.value,
                        placeholder = "Search visitors",
                        onValueChange = ::onSearchTextChanged,
                        enabled = true,
                        colors = DefaultTextFieldDefaults.colors(
                            focusedContainerColor = AppColors.LightIceBlue,
                            unfocusedContainerColor = AppColors.LightIceBlue,
                            focusedLeadingIconColor = AppColors.MidnightSky,
                            focusedTrailingIconColor = AppColors.MidnightSky,
                            focusedTextColor = AppColors.RosewaterBlush,
                            unfocusedPlaceholderColor = AppColors.CloudKissed,
                            unfocusedIndicatorColor = AppColors.MorningMist,
                            focusedIndicatorColor = AppColors.MorningMist,
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                    )
                }
                // Color.Unspecified as the tint draws the vector in its own colors instead of a
                // single tint.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_filter),
                    contentDescription = "Search filter icon",
                    modifier = Modifier
                        .clickable {
                            showFilterBottomSheet()
                        },
                    tint = Color.Unspecified
                )
            }
            VerticalSpacer(height = 32.dp)
            if (uiState.selectedFilterNames.isNotEmpty()) {
                // Names containing "Start Date" are tested before "End Date", and anything else is
                // shown unchanged. For example, "Start Date: <value>" has its prefix removed, then
                // the rest is parsed and reformatted with the pattern "MMM dd, yyyy".
                val filterNames = uiState.selectedFilterNames.map { name ->
                    when {
                        name.contains("Start Date") -> {
                            dateTimeHelper.formatDateTime(
                                dateTimeHelper.parseDateTime(
                                    name.replace(
                                        "Start Date: ",
                                        ""
                                    )
                                ), "MMM dd, yyyy"
                            )
                        }

                        name.contains("End Date") -> {
                            dateTimeHelper.formatDateTime(
                                dateTimeHelper.parseDateTime(
                                    name.replace(
                                        "End Date: ",
                                        ""
                                    )
                                ), "MMM dd, yyyy"
                            )
                        }

                        else -> {
                            name
                        }
                    }
                }
                // map keeps the order of selectedFilterNames, so a chip's index matches its
                // filter's position in uiState; the removal callback casts that index to Int and
                // runs RemoveFilterCallback with onAction.
                val filterChips = VisitorListRemoveFilterItem(
                    items = filterNames,
                    onAction = { index -> RemoveFilterCallback(onAction, index as Int)() }
                )
                LazyRow(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Only the index is used; each chip's content is looked up by position inside
                    // filterChips.
                    itemsIndexed(filterNames) { index, _ ->
                        with(filterChips) { Content(index) }
                    }
                }
            }
            Text(
                "Expected Visits",
                style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.MidnightSky)
            )
            VerticalSpacer(height = 8.dp)
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {

                item {
                    // The empty-state row is always composed as the first list entry, and what it
                    // shows is decided from uiState.
                    with(EmptyVisitorListItem(uiState)) { invoke() }
                }

                // The rows are index-based, so visitorRow and the item count must both come from
                // the same expectedVisitors list to stay in range.
                val visitorRow = VisitorListVisitorRow(uiState.expectedVisitors, navController)
                items(uiState.expectedVisitors.size) { index ->
                    with(visitorRow) { Content(index) }
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {

                // Selected entries are mapped to Visitor models each time the list content is
                // built. The edit and delete callbacks may be null when the caller did not supply
                // them.
                val selectedVisitors = uiState.selectedVisitors.map { history -> history.mapToVisitorModel() }
                val editItem = VisitorListEditItem(selectedVisitors, onEditClick, onDeleteClick)
                items(selectedVisitors.size) { index ->
                    with(editItem) { Content(index) }
                }
            }
        }
    }
}
