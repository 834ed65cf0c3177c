/*
 * Renders the visitor-selection step of visitor registration as a Compose screen driven by an
 * outside state object and an action callback. When it enters composition it requests the first
 * page of visitors and starts collecting one-off UI events, turning error events into snackbar
 * messages. Typing a search, tapping a visitor row and going back each send an action through
 * onAction, and the resulting list and selection come back through uiState on the next
 * recomposition. Forward navigation to the visitor form or the summary goes straight to the
 * NavController, while both back paths go through handleBack, so the selection is reset before the
 * screen is popped.
 */
package com.beltetro.features.visitor_management.presentation.add_visitor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.list_item.CheckableVisitorListItem
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.features.visitor_management.domain.model.VisitorListRequest
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.routes.AddVisitorFormScreenRoute
import com.beltetro.shared.routes.AddedVisitorsAndVehiclesScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateless apart from the search text and the snackbar host. The visitor list, the selection,
 * loading and user details all come from uiState, and nothing here changes them except by calling
 * onAction.
 */
@Composable
fun VisitorSelectionScreen(
    navController: NavController,
    uiState: VisitorRegistrationState,
    uiEvent: Flow<VisitorRegistrationScreenEvent>,
    onAction: (VisitorRegistrationScreenAction) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so recompositions keep one host, and it is the same instance passed to
    // ServiceContainer that showSnackbar drives.
    val snackBarState = remember {
        SnackbarHostState()
    }
    // The search text lives only in this composable, not in uiState. Because it uses remember
    // rather than rememberSaveable, it starts empty again whenever the screen re-enters
    // composition.
    val searchText = remember {
        mutableStateOf(
            value = ""
        )
    }

    // Keyed on Unit, so it starts once per entry into composition. flowWithLifecycle pauses
    // collection while the lifecycle is below STARTED and resumes it afterwards. collectLatest
    // cancels a snackbar that is still showing when a newer event arrives.
    LaunchedEffect(Unit) {
        uiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest {
            when (it) {
                is VisitorRegistrationScreenEvent.Success -> {

                }

                is VisitorRegistrationScreenEvent.ShowErrorSnackBar -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so the
                    // collector waits here unless a newer event cancels it.
                    snackBarState.showSnackbar(it.message.toString())
                }
            }
        }
    }

    // Sends the initial page request (page 0, 10 items, empty query) each time the screen enters
    // composition. It is independent of the event collector above, so the two effects have no
    // ordering between them.
    LaunchedEffect(true) {
        onAction(
            VisitorRegistrationScreenAction.OnGetVisitors(
                VisitorListRequest(
                    page = 0,
                    size = 10,
                    query = ""
                )
            )
        )
    }

    // Routes system back through the same path as the toolbar back arrow, so either way the
    // selection is cleared before leaving.
    BackHandler {
        handleBack(onAction, navController)
    }

    // Loading is shown only by the spinner inside the list.
    ServiceContainer(
        title = uiState.userDetails?.property.orEmpty(),
        subtitle = uiState.userDetails?.let { "${it.unit} - ${it.building}" }.orEmpty(),
        onBackPress = { handleBack(onAction, navController) },
        snackBarHostState = snackBarState
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets the list take whatever height is left in the Column, which keeps the
            // PROCEED button below it always on screen instead of scrolling with the items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(
                    top = 25.dp,
                    bottom = 40.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Static heading block, placed as the first lazy item so it scrolls away with the
                // list.
                item {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text = "Select Visitor",
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 24.sp,
                                fontFamily = avenirFontFamily,
                                fontWeight = FontWeight.Medium
                            )
                        )

                        Text(
                            text = "Select visitor or add a new visitor.",
                            modifier = Modifier.padding(
                                top = 6.dp
                            ),
                            style = TextStyle(
                                color = AppColors.silverBrook,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily
                            )
                        )
                    }
                }

                item {
                    // Keyed on onAction, so SearchTextField gets the same lambda instance across
                    // recompositions until the callback changes. It captures the state object
                    // rather than its value, so it always writes and reads the current text. Every
                    // keystroke sends its own search action, since nothing here delays or merges
                    // them.
                    val onValueChange: (String) -> Unit = remember(onAction) {
                        { text: String ->
                            searchText.value = text
                            onAction(VisitorRegistrationScreenAction.OnSearchVisitors(searchText = searchText.value))
                        }
                    }

                    SearchTextField(
                        modifier = Modifier
                            .padding(
                                top = 33.dp,
                                bottom = 16.dp
                            )
                            .fillMaxWidth(),
                        value = searchText.value,
                        placeholder = "Search visitor name",
                        onValueChange = onValueChange,
                        enabled = true,
                        colors = DefaultTextFieldDefaults.colors(
                            focusedTextColor = AppColors.rosewaterBlush,
                            focusedContainerColor = AppColors.lightIceBlue,
                            unfocusedContainerColor = AppColors.lightIceBlue,
                            focusedIndicatorColor = AppColors.morningMist,
                            unfocusedIndicatorColor = AppColors.morningMist,
                            focusedLeadingIconColor = AppColors.midnightSky,
                            focusedTrailingIconColor = AppColors.midnightSky,
                            unfocusedPlaceholderColor = AppColors.cloudKissed
                        ),
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Default
                        )
                    )
                }

                // The whole bordered row is the tap target for opening the add-visitor form. clip
                // comes before clickable so the ripple stays inside the rounded corners.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .border(
                                width = 1.dp,
                                color = AppColors.electricBlue,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .clickable {
                                navController.navigate(AddVisitorFormScreenRoute)
                            },
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Can't find your visitor? You can add them first.",
                            modifier = Modifier
                                .padding(
                                    start = 22.dp,
                                    top = 12.dp,
                                    bottom = 12.dp
                                )
                                .weight(
                                    1f
                                ),
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily
                            )
                        )

                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                            contentDescription = "Right arrow icon",
                            modifier = Modifier.padding(
                                end = 15.dp
                            ),
                            tint = Color.Unspecified
                        )
                    }
                }

                item {
                    // Plural only above one: 0 gives "0 visitor selected", 1 gives "1 visitor
                    // selected", and 3 gives "3 visitors selected".
                    Text(
                        text = "${uiState.selectedVisitors.size} ${if (uiState.selectedVisitors.size > 1) "visitors" else "visitor"} selected",
                        modifier = Modifier.padding(
                            top = 24.dp
                        ),
                        style = TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = avenirFontFamily
                        )
                    )
                }

                // The branches are exclusive. Rows appear whenever the list has items, even during
                // a reload. The spinner appears only while the list is empty and loading. An empty
                // list that is not loading shows nothing below the counter.
                if (uiState.visitors.isNotEmpty()) {
                    // Checked state is matched by id, so a row shows as selected even if the
                    // selected entry is a different object with the same id.
                    items(uiState.visitors) { item ->
                        val isItemChecked = uiState.selectedVisitors.any { it.id == item.id }
                        // Remembered per row, keyed on onAction and the item, so each row keeps a
                        // stable click lambda. The same action is sent whether the row is checked
                        // or not, and what it does to the selection is up to whoever handles
                        // OnAddToSelectedVisitor.
                        val onItemClick: (VisitorHistory) -> Unit = remember(onAction, item) {
                            {
                                onAction(
                                    VisitorRegistrationScreenAction.OnAddToSelectedVisitor(
                                        visitor = item
                                    )
                                )
                            }
                        }

                        CheckableVisitorListItem(
                            visitor = item,
                            checked = isItemChecked,
                            onClick = onItemClick
                        )

                        // Drawn after every row, the last one included.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = Color(0xFFE5EFF7)
                        )
                    }
                } else if (uiState.isLoading) {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(
                                top = 25.dp
                            )

                        )
                    }
                }
            }

            // Sits outside the LazyColumn, so it stays visible however far the list is scrolled.
            HorizontalFilledButton(
                modifier = Modifier
                    .padding(
                        top = 24.dp,
                        bottom = 31.dp
                    )
                    .fillMaxWidth()
                    .height(48.dp),
                text = "PROCEED",
                cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                containerColor = AppColors.midnightSky,
                contentColor = Color.White,
                onClick = {
                    if (uiState.selectedVisitors.isNotEmpty()) {
                        // Only reached when at least one visitor is selected. With an empty
                        // selection the tap does nothing and gives no feedback.
                        navController.navigate(AddedVisitorsAndVehiclesScreenRoute)
                    }
                }
            )
        }
    }
}

/**
 * Shared by the system back handler and the toolbar back arrow. It clears the selection through
 * onAction before popping, so the state holder drops the chosen visitors even though this screen
 * is leaving. It pops exactly one back-stack entry.
 */
private fun handleBack(onAction: (VisitorRegistrationScreenAction) -> Unit, navController: NavController) {
    onAction(VisitorRegistrationScreenAction.OnResetSelectedVisitor)
    navController.popBackStack()
}
