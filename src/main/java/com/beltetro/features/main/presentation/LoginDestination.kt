/*
 * Wires the login screen into navigation. It gets the login view model from Hilt, collects its
 * state with lifecycle awareness and reads the isAppVersionUpdated flag from the typed
 * LoginScreenRoute. It passes these, together with the action callback, to LoginScreen.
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
import com.beltetro.features.login.presentation.LoginScreen
import com.beltetro.features.login.presentation.LoginViewModel
import com.beltetro.shared.routes.LoginScreenRoute

internal class LoginDestination(private val navController: NavHostController) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {

        val viewModel = hiltViewModel<LoginViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Unlike state, uiEvent is handed over without being collected here, so LoginScreen
        // decides how to consume the events.
        val uiEvent = viewModel.uiEvent
        // The route is rebuilt from this back stack entry's arguments.
        val navArgument = backStackEntry.toRoute<LoginScreenRoute>()

        LoginScreen(
            navController = navController,
            state = state,
            uiEvent = uiEvent,
            onAction = viewModel::onAction,
            isAppVersionUpdated = navArgument.isAppVersionUpdated
        )

    }

}
