/*
 * Connects the delete-account view model to its screen. UI state is collected with lifecycle
 * awareness and passed down, and user actions go back to the view model. One-off events become
 * navigation to the profile screen on success, or a snackbar with the error message.
 */
package com.beltetro.features.delete_account.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.base.BaseUIEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DeleteAccountScreenRoot(
    model: DeleteAccountViewModel = hiltViewModel(),
    onNavigationAction: (DeleteAccountNavigationAction) -> Unit,
) {
    val state = model.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // remember keeps one SnackbarHostState across recompositions, so the event handler and the
    // screen share the same host.
    val snackbarHostState = remember { SnackbarHostState() }

    ObserveAsEvents(model.uiEvent) { uiEvent ->
        handleUiEvent(onNavigationAction, scope, snackbarHostState, uiEvent)
    }

    DeleteAccountScreen(
        uiState = state.value,
        snackBarState = snackbarHostState,
        onAction = model::onAction,
        onNavigationAction = onNavigationAction
    )
}

private fun handleUiEvent(
    onNavigationAction: (DeleteAccountNavigationAction) -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    uiEvent: BaseUIEvent,
) {
    when (uiEvent) {
        is BaseUIEvent.Success -> {
            onNavigationAction(DeleteAccountNavigationAction.OnNavigateToProfileScreen)
        }

        is BaseUIEvent.Error -> {
            // showSnackbar suspends until the snackbar is dismissed, so it is launched on the
            // composition's scope rather than called directly.
            scope.launch {
                snackbarHostState.showSnackbar(message = uiEvent.message.toString())
            }
        }
    }
}
