/*
 * Maps one login event to a UI action: navigate on success, show a snackbar for an error, or raise
 * the update-dialog flag. It is a suspend function because showSnackbar suspends.
 */
package com.beltetro.features.login.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.beltetro.shared.routes.HomeDashboardScreenRoute

suspend fun handleLoginEvent(
    event: LoginEvent,
    navController: NavController,
    snackBarState: SnackbarHostState,
    showForceUpdateDialog: MutableState<Boolean>
){
    when (event) {
        is LoginEvent.Success -> {
            navController.navigate(HomeDashboardScreenRoute) {
                // Popping inclusively up to the graph id clears the whole back stack, so pressing
                // back on the dashboard cannot return to login.
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }
        }

        is LoginEvent.ShowErrorSnackBar -> {
            // A null message shows nothing.
            event.errorMessage?.let { message -> snackBarState.showSnackbar(message) }
        }

        is LoginEvent.ShowForceUpdateDialog -> {
            showForceUpdateDialog.value = true
        }
    }
}
