/*
 * Renders the change-password route by resolving a ChangePasswordViewModel, observing its state,
 * and passing state, the event channel and a form-event function to ChangePasswordScreen. Inside a
 * nested graph the ViewModel comes from the graph's back stack entry, so it outlives this screen
 * while the graph stays on the stack.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.change_password.presentation.ChangePasswordScreen
import com.beltetro.features.change_password.presentation.ChangePasswordViewModel

/**
 * Destination composable for the "change password" route.
 */
class ChangePasswordDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Scopes the ViewModel to the parent graph's back stack entry when there is one.
        val route = backStackEntry.destination.parent?.route
        val vm: ChangePasswordViewModel = if (route == null) {
            // With no parent route, the ViewModel is tied to the ambient store owner, normally
            // this destination's own entry.
            hiltViewModel()
        } else {
            // getBackStackEntry throws IllegalArgumentException if the route is absent.
            val navEntry = remember(backStackEntry) { navController.getBackStackEntry(route) }
            hiltViewModel(navEntry)
        }

        // Collection pauses while the lifecycle is below STARTED, and each new value recomposes
        // this function.
        val state by vm.changePasswordState.collectAsStateWithLifecycle()
        val eventChannel = vm.eventChannel
        val actionHandler = ChangePasswordFormEventFunction(vm)

        ChangePasswordScreen(
            navController,
            state,
            actionHandler,
            eventChannel
        )
    }
}
