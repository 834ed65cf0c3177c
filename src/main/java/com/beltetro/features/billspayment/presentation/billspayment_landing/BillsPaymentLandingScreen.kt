package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltetro.components.container.ServiceContainer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.billspayment.presentation.BillsPaymentEvent
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billspayment_total_amount_details.BillsPaymentTotalAmountDetailsEvent
import com.beltetro.shared.routes.BillsPaymentLandingScreenRoute
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun BillsPaymentLandingScreen(
    navController: NavController,
    viewModel: BillsPaymentViewModel
) {
    // Context
    val context = LocalContext.current

    // Coroutine Scope
    val scope = rememberCoroutineScope()

    // Observe states
    val landingState = viewModel.landingState.collectAsStateWithLifecycle()
    val totalAmountDetailsState = viewModel.totalAmountDetailsState.collectAsStateWithLifecycle()
    val detailsState = viewModel.detailsState.collectAsStateWithLifecycle()
    val attachmentState = viewModel.attachmentState.collectAsStateWithLifecycle()
    val transactionState = viewModel.transactionState.collectAsStateWithLifecycle()
    // Collected once here so the sheet content works with one shared paging item list.
    val transactionPageableItems = viewModel.transactionsPageableState.collectAsLazyPagingItems()

    // Success Upload Attachment Dialog State
    val isSuccessAttachmentDialogShow = remember { mutableStateOf(false) }

    // Event Channel
    val eventChannel = viewModel.eventChannel
    val attachmentChannel = viewModel.attachmentChannel

    /** Snackbar-related variable */
    val snackbarHostState = remember { SnackbarHostState() }

    // Bottom Sheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showBottomSheet = remember { mutableStateOf(false) }

    /**
     * Observe BillsPayment Event
     */
    ObserveAsEvents(
        flow = viewModel.billspaymentPINEvent
    ) { event ->
        when (event) {
            is BillsPaymentEvent.Error -> {
                // The sheet is closed before the snackbar is shown.
                showBottomSheet.value = false
                // The ObserveAsEvents callback is not a coroutine, and showSnackbar suspends, so
                // it runs in the remembered scope.
                scope.launch {
                    snackbarHostState.showSnackbar(event.error.asString(context))
                }
            }

            else -> Unit
        }
    }

    /**
     * Check if Bills Payment is under maintenance.
     */
    LaunchedEffect(key1 = true) {
        // Key true runs this only once while the screen stays in composition, not on
        // recomposition.
        viewModel.onLandingEvent(
            event = BillsPaymentLandingEvent.CheckBillsPaymentIfMaintenance
        )
    }

    /**
     * If not under maintenance, request for bills payment list and details.
     */
    LaunchedEffect(key1 = landingState.value.isBillsPaymentMaintenance) {
        // Keyed on the maintenance flag, so this effect restarts whenever the flag changes, and
        // the list and details are requested again each time it becomes false.
        if (!landingState.value.isBillsPaymentMaintenance) {
            viewModel.onLandingEvent(
                event = BillsPaymentLandingEvent.RequestBillsPaymentList
            )
            viewModel.onTotalAmountDetailsEvent(
                event = BillsPaymentTotalAmountDetailsEvent.RequestBillsPaymentDetails
            )
        }
    }

    /**
     * Show appropriate snackbar based on Attachment event triggered.
     */
    LaunchedEffect(key1 = attachmentChannel) {
        // collectLatest cancels the handler still running for an earlier event; because
        // showSnackbar suspends until dismissed, a newer attachment event cuts short the snackbar
        // being shown.
        // Errors show in the snackbar; on success only the flag is set, and the sheet content
        // receives it and decides when the dialog shows.
        attachmentChannel.collectLatest(
            SnackbarAndDialogEventHandler(snackbarHostState, isSuccessAttachmentDialogShow)
        )
    }

    /**
     * Observe BillsPayment ViewModel's Event channel events
     * and run appropriate action
     */
    LaunchedEffect(key1 = eventChannel) {
        // Same collectLatest behaviour: a new error replaces a snackbar that is still on screen
        // instead of waiting behind it.
        eventChannel.collectLatest(SnackbarEventHandler(snackbarHostState))
    }

    // Navigate to the dashboard, removing this screen from the back stack
    fun handleBack() {
        // Both the system back gesture and the container's back button go through this one path.
        navController.navigate(
            route = HomeDashboardScreenRoute
        ) {
            // Removing this route inclusively means back from the dashboard does not land here
            // again.
            popUpTo<BillsPaymentLandingScreenRoute> {
                inclusive = true
            }
        }
    }

    /**
     * On user back pressed action
     */
    BackHandler(
        onBack = {
            handleBack()
        }
    )

    // The content pads itself, so the container adds no padding of its own.
    ServiceContainer(
        title = detailsState.value.userDetails?.property?.toString() ?: "",
        subtitle = detailsState.value.userDetails?.let { "${it.unit}, ${it.building}" } ?: "",
        onBackPress = {
            handleBack()
        },
        actions = {
            OpenBottomSheetIconContent(
                landingState = landingState,
                showBottomSheet = showBottomSheet
            ).Content()
        },
        snackBarHostState = snackbarHostState,
        isServiceContainerPaddingEnabled = false,
        navController = navController,
        content = {
            BillsPaymentLandingScreenContent(
                sheetState = sheetState,
                showBottomSheet = showBottomSheet,
                landingState = landingState,
                viewModel = viewModel,
                totalAmountDetailsState = totalAmountDetailsState,
                transactionsList = transactionPageableItems,
                transactionState = transactionState,
                navController = navController,
                attachmentState = attachmentState,
                isSuccessAttachmentDialogShow = isSuccessAttachmentDialogShow
            )
        }
    )
}
