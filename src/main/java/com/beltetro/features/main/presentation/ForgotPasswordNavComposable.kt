/*
 * Hosts the forgot-password destination. On composition it gets a Hilt view model scoped to the
 * current view model store owner, which is the back stack entry inside a NavHost. It then turns
 * the model's state flow into Compose state and passes that state, the model's event channel and
 * an event callback to the screen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel
import com.beltetro.features.forgot_password.presentation.ForgotPasswordScreen

class ForgotPasswordNavComposable(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope,
                        backStackEntry: NavBackStackEntry) {

        val viewModel: ForgotPasswordViewModel = hiltViewModel()
        // Collection runs only while the lifecycle is at least STARTED; each new state value read
        // through the delegate triggers recomposition.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Screen actions go back to the view model through onEvent, so the screen never holds the
        // model itself.
        ForgotPasswordScreen(navController, state, viewModel.eventChannel,
            onEvent = {viewModel.onEvent(it)}
        )
    }

}
