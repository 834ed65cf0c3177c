/*
 * Stateless delete-account screen that picks the deactivated or the activated layout from the
 * state and forwards clicks up as actions or navigation requests.
 */
package com.beltetro.features.delete_account.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.beltetro.components.container.ServiceContainer
import com.beltetro.features.delete_account.presentation.components.ActivatedAccountState
import com.beltetro.features.delete_account.presentation.components.DeactivatedAccountState

@Composable
fun DeleteAccountScreen(
  uiState: DeleteAccountState,
  snackBarState: SnackbarHostState,
  onAction: (DeleteAccountAction) -> Unit,
  onNavigationAction: (DeleteAccountNavigationAction) -> Unit,
) {
  ServiceContainer(
    title = "Delete Account",
    snackBarHostState = snackBarState,
    onBackPress = { onNavigationAction(DeleteAccountNavigationAction.OnBack) }
  ) {
    // The flag is false when the user is null, so a missing user shows the activated layout with
    // its delete button. The swap is animated when a deactivation request appears or is cancelled.
    AnimatedContent(
      targetState = uiState.user != null && uiState.user.hasDeactivationRequest,
      label = "Animated Content"
    ) {
      if (it) {
        DeactivatedAccountState(
          uiState = uiState,
          onCancelClick = { onAction(DeleteAccountAction.OnCancelDeleteAccount) }
        )
      } else {
        // Cancel here leaves the screen rather than sending an action, because in this branch
        // there is no pending request to cancel.
        ActivatedAccountState(
          uiState = uiState,
          onYesClick = { onAction(DeleteAccountAction.OnDeleteAccount) },
          onCancelClick = { onNavigationAction(DeleteAccountNavigationAction.OnBack) }
        )
      }
    }
  }
}
