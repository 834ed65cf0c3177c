/*
 * Builds the forgot-password confirmation destination: it decodes the typed route from the back
 * stack entry, gets a Hilt view model, and hands that model's state, event handler and event
 * channel, plus the route's e-mail, to the confirmation screen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.beltetro.features.forgot_password.presentation.ForgotPasswordConfirmationScreen
import com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel
import com.beltetro.shared.routes.ForgotPasswordConfirmationScreenRoute

/** Content of the forgot-password confirmation destination; the e-mail comes from the route. */
class ForgotPasswordDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // toRoute decodes the entry's arguments, so this destination must be reached with a
        // ForgotPasswordConfirmationScreenRoute.
        val args = entry.toRoute<ForgotPasswordConfirmationScreenRoute>()

        // hiltViewModel scopes the model to the current back stack entry, so it persists across
        // recompositions while the destination stays on the stack.
        val forgotPasswordViewModel =
            hiltViewModel<ForgotPasswordViewModel>()

        val state by forgotPasswordViewModel.state.collectAsStateWithLifecycle()

        ForgotPasswordConfirmationScreen(
            navController,
            state,
            forgotPasswordViewModel::onEvent,
            forgotPasswordViewModel.eventChannel,
            args.email
        )
    }
}
