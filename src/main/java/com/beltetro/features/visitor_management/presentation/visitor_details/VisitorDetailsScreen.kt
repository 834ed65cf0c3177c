/*
 * Shows one visitor's details. On entry it requests the visit details through onAction, then works
 * out a profile style from the fetched names and image. The first tab lists the visits split by
 * status, and the second shows the visitor's information. Remembered state ties the parts
 * together: selectedVisitId is set before the cancel dialog opens and is read when Yes is tapped,
 * and showEditVisitorBottomSheet is shared by the event handler, the action button and the edit
 * sheet. Data comes in only through uiState and uiEvent, and every request leaves as an action.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.beltetro.components.bottomsheet.BottomSheet
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.ConfirmationDialog
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.shared.helpers.DateTimeHelperImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VisitorDetailsScreen(
    visitor: Visitor,
    navController: NavController,
    uiState: VisitorRegistrationState,
    uiEvent: Flow<VisitorRegistrationScreenEvent>,
    onAction: (VisitorRegistrationScreenAction) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackBarState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Created anew on each recomposition rather than remembered; it is only passed to the two
    // visit list items.
    val dateTimeHelper = DateTimeHelperImpl()
    val isImageProfile = remember { mutableStateOf(false) }
    val isCharacterProfile = remember { mutableStateOf(false) }
    val isUnknownVisitor = remember { mutableStateOf(false) }
    // Index 0 shows the visit lists and any other value shows the visitor information, matching
    // the order of tabItems.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    val tabItems = listOf("Date of Visits", "Visitor Information")


    val showConfirmationDialog = remember { mutableStateOf(false) }
    // Holds -1 until a visit's Cancel is tapped; the dialog's Yes sends whatever value it holds at
    // that moment.
    val selectedVisitId = remember { mutableIntStateOf(-1) }


    val showEditVisitorBottomSheet = remember { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheet opens straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // handles one-off screen events while the lifecycle is at least started
    LaunchedEffect(key1 = Unit) {
        // The handler is built once, because this effect never restarts, so it keeps the visitor
        // and callbacks from the first composition. It also receives the holders for the sheet
        // flag and the selected visit id.
        val eventHandler = VisitorEventHandler(
            snackBarState, navController, onAction, visitor, showEditVisitorBottomSheet, selectedVisitId
        )
        // collectLatest cancels a handle call that is still running when a newer event arrives.
        uiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { event ->
            eventHandler.handle(event)
        }
    }

    // Runs once when the screen enters composition and asks for details keyed by the visitor id as
    // a string; the effect below reacts whenever uiState.visitDetails changes.
    LaunchedEffect(key1 = true) {
        onAction(
            VisitorRegistrationScreenAction.OnGetVisitDetails(
                visitor.id.toString()
            )
        )
    }

    // Worked cases: an image URL with a first name sets only the image flag; no image and only a
    // last name sets only the character flag; all three names empty sets only the unknown flag,
    // whatever the image.
    LaunchedEffect(key1 = uiState.visitDetails) {
        uiState.visitDetails?.let {
            isImageProfile.value =
                it.imageUrl.isNotEmpty() && (it.firstName.isNotEmpty() || (it.middleName.isNotEmpty() && it.lastName.isNotEmpty()))
            isCharacterProfile.value =
                it.imageUrl.isEmpty() && (it.firstName.isNotEmpty() || it.middleName.isNotEmpty() || it.lastName.isNotEmpty())
            isUnknownVisitor.value =
                it.firstName.isEmpty() && it.middleName.isEmpty() && it.lastName.isEmpty()
        }
    }

    if (showConfirmationDialog.value) {
        // Yes hides the dialog before sending OnCancelVisit with the stored id; dismissing or
        // tapping Cancel only hides it and sends nothing.
        ConfirmationDialog(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            title = "Cancel Visit?",
            message = "Do you want to cancel ${uiState.visitDetails?.firstName} ${uiState.visitDetails?.middleName?.ifEmpty { "" }} ${uiState.visitDetails?.lastName}'s visit?",
            onDismissRequest = { showConfirmationDialog.value = false },
            onYesClick = {
                showConfirmationDialog.value = false
                onAction(
                    VisitorRegistrationScreenAction.OnCancelVisit(
                        selectedVisitId.intValue
                    )
                )
            },
            onCancelClick = { showConfirmationDialog.value = false },
        )
    }

    if (showEditVisitorBottomSheet.value) {
        BottomSheet(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            onDismissRequest = {
                showEditVisitorBottomSheet.value = false
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(12.dp), //ROUNDED CORNER
            containerColor = Color.White // BACKGROUND COLOR
        ) {
            // The content gets the coroutine scope, the sheet state and the visibility flag along
            // with the visitor, state and onAction.
            VisitorDetailsEditSheetContent(
                visitor,
                uiState,
                onAction, scope, sheetState,
                showEditVisitorBottomSheet
            ).Content()
        }
    }

    // The title falls back to an empty string when there are no user details or no property; back
    // pops one navigation entry.
    return ServiceContainer(
        title = uiState.userDetails?.property.orEmpty(),
        onBackPress = {
            navController.navigateUp()
        },
        snackBarHostState = snackBarState
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //show loading only if no data is fetched
            if (uiState.isLoading && uiState.visitDetails == null) {
                item(content = loadingItem)
                // Leaving the builder here drops the header, the tabs and the action button until
                // loading ends or details exist.
                return@LazyColumn
            }

            // Header with photo, name, QR code and the tabs; the current one is selectedTabIndex
            item {
                // The header receives selectedTabIndex and tabItems and is invoked with this item
                // scope.
                VisitorDetailsHeaderContent(
                    uiState,
                    isImageProfile,
                    isCharacterProfile,
                    isUnknownVisitor,
                    navController,
                    selectedTabIndex,
                    tabItems
                )(this)
            }

            //show all visit dates and details if the first tab is selected
            if (selectedTabIndex.intValue == 0) {
                // Only visitStatus 1 counts as active. Every other value goes to the past list
                // below.
                uiState.visitDetails?.visit?.let { visits ->
                    val activeVisits = visits.filter { it.visitStatus == 1 }
                    if (activeVisits.isNotEmpty()) {
                        item(content = expectedVisitsHeader)
                        // Cancel stores the visit's id and then opens the confirmation dialog,
                        // which sends that id.
                        val deleteItem = VisitorDetailsDeleteItem(
                            activeVisits, visits, dateTimeHelper, showConfirmationDialog, selectedVisitId
                        )
                        // Indices run over activeVisits only; the complete visits list is passed
                        // to the item as well.
                        items(activeVisits.size) { index ->
                            with(deleteItem) { Content(index) }
                        }
                    }

                    val pastVisits = visits.filter { it.visitStatus != 1 }
                    if (pastVisits.isNotEmpty()) {
                        item(content = previousVisitsHeader)
                        // As above, indices count within pastVisits while the complete list is
                        // also supplied.
                        val infoItem = VisitorDetailsInfoItem(pastVisits, visits, dateTimeHelper)
                        items(pastVisits.size) { index ->
                            with(infoItem) { Content(index) }
                        }
                    }
                }
            } else {
                item {
                    // Built from the visitor passed into the screen, not from the fetched
                    // visitDetails.
                    VisitorInfoItem(visitor)
                }
            }

            // The button appears under either tab, but not during the first load.
            item {
                // Receives the tab index and the sheet flag along with state, actions, the visitor
                // and navigation.
                VisitorActionButtonItem(
                    uiState,
                    onAction,
                    visitor,
                    navController,
                    selectedTabIndex,
                    showEditVisitorBottomSheet
                )
            }

        }
    }

}
