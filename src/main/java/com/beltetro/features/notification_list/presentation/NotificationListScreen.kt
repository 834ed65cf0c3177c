/*
 * Shows a paged notification list under a category selector, marks unread notifications as read
 * when tapped and routes each tap to a screen chosen by its notification type. The root composable
 * gathers view-model state, paging items and one-off events, and shows error events in a snackbar.
 * It then passes everything to the stateless screen. User actions go up to the view model through
 * onAction, while navigation goes out through onNavigationAction. Both the system back gesture and
 * the container's back button emit OnBack.
 */
package com.beltetro.features.notification_list.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.HorizontalSelectorField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.notification_list.presentation.components.NotificationDetailsList
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getPaddingSize
import kotlinx.coroutines.launch

@Composable
fun NotificationListScreen(
    navController : NavController,
    state: NotificationListState,
    list : LazyPagingItems<NotificationListDetails>,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction : (NotificationListAction) -> Unit,
    onNavigationAction : (NotificationListNavigationAction) -> Unit
) {

    // The system back gesture and the container's back arrow both go through handleBack, so they
    // always produce the same OnBack action.
    BackHandler(onBack = { handleBack(onNavigationAction) })

    // The container receives the same SnackbarHostState the root creates, so error snackbars
    // launched there appear in this screen.
    ServiceContainer(
        title = "Notifications",
        onBackPress = { handleBack(onNavigationAction) },
        snackBarHostState = snackbarHostState,
        navController = navController,
    ) {

        Column(
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            horizontalAlignment = Alignment.Start
        ) {

            Column(
                modifier = Modifier.padding(getPaddingSize(PaddingSize.MEDIUM)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Choosing an option passes the chosen string, wrapped in
                // OnChangeNotificationList, to onAction.
                HorizontalSelectorField(
                    options = state.notificationListCategoryTypes,
                    selectedValue = state.notificationTypes,
                    onSelectedOption = onNotificationListChanged(onAction)
                )

                VerticalSpacer(height = SpacerSize.SMALL)
                // A notification whose type matches no branch below is still marked read when
                // unread, but no navigation happens, since the when has no else branch.
                NotificationDetailsList(
                    list = list,
                    state = state,
                    onClick = { notificationListDetails ->
                        if (!notificationListDetails.isRead) {
                            // The read update is dispatched before navigating and only for unread
                            // items, so tapping an already read notification sends nothing but the
                            // navigation.
                            onAction(NotificationListAction.OnUpdateIsReadNotification(notificationId = notificationListDetails.id))
                        }
                        when(notificationListDetails.notificationType){
                            "ANNOUNCEMENT" -> {
                                // Announcement, household, work permit and gate pass targets
                                // receive referenceId, while rideshare and visitor targets open
                                // without an id.
                                onNavigationAction(NotificationListNavigationAction.OnNavigateToAnnouncement(
                                    announcementId = notificationListDetails.referenceId
                                ))
                            }
                            "RIDESHARE" -> {
                                onNavigationAction(NotificationListNavigationAction.OnNavigateToRideShareMainScreen)
                            }
                            "HOUSEHOLD" -> {
                                onNavigationAction(NotificationListNavigationAction.OnNavigateToHousehold(
                                    householdId = notificationListDetails.referenceId
                                ))
                            }
                            "WORK_PERMIT" -> {
                                onNavigationAction(NotificationListNavigationAction.OnNavigateToWorkPermit(
                                    workPermitId = notificationListDetails.referenceId
                                ))
                            }
                            "VISITOR", "WALKIN_VISITOR" -> {
                                // Both visitor type strings lead to the same walk-in visitor
                                // destination.
                                onNavigationAction(NotificationListNavigationAction.OnNavigateToWalkInVisitor)
                            }
                            "GATE_PASS" -> {
                                onNavigationAction(NotificationListNavigationAction.OnNavigateToGatePass(
                                    gatePassId = notificationListDetails.referenceId
                                ))
                            }
                        }
                    }
                )
            }
        }
    }
}


@Composable
fun NotificationListScreenRoot(
    navController: NavController,
    viewModel : NotificationListViewModel = hiltViewModel(),
    onNavigationAction : (NotificationListNavigationAction) -> Unit
) {

    val scope = rememberCoroutineScope()
    // The context is captured here because the error's asString needs it to produce the snackbar
    // text.
    val context = LocalContext.current

    // The state is collected with lifecycle awareness, and state.value is read when the screen is
    // called.
    val state = viewModel.notificationListState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // The paging flow is collected into LazyPagingItems here, so the screen only receives
    // ready-to-render items.
    val list = viewModel.notificationListPagingState.collectAsLazyPagingItems()

    // Only Error events give feedback, and Success events are ignored.
    ObserveAsEvents(flow = viewModel.notificationListEvent) { event ->
        when(event) {
            is NotificationListEvent.Error -> {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in the
                // remembered scope instead of holding up the event handler.
                scope.launch {
                    snackbarHostState.showSnackbar(event.error.asString(context))
                }
            }
            is NotificationListEvent.Success -> Unit
        }
    }


    NotificationListScreen(
        navController = navController,
        state = state.value,
        list = list,
        snackbarHostState = snackbarHostState,
        onAction = viewModel::onAction,
        onNavigationAction = onNavigationAction
    )
}


/**
 * Both back paths share this single OnBack dispatch.
 */
private fun handleBack(onNavigationAction: (NotificationListNavigationAction) -> Unit){
    onNavigationAction(NotificationListNavigationAction.OnBack)
}

/**
 * A curried function that takes onAction and returns the String callback the selector expects. For
 * example, selecting option "X" sends OnChangeNotificationList(value = "X") to onAction.
 */
private val onNotificationListChanged : (onAction : (NotificationListAction) -> Unit) -> (String) -> Unit =
    { onAction ->
        { notificationListType ->
            onAction(NotificationListAction.OnChangeNotificationList(value = notificationListType))
        }
    }
