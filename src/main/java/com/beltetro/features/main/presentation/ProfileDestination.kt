/*
 * Builds the profile destination: it gets a Hilt profile view model, collects its UI state with
 * lifecycle awareness, and passes that state, the UI event stream, the action handler and the
 * activity's biometric prompt manager to the profile screen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.profile.presentation.ProfileScreen
import com.beltetro.features.profile.presentation.ProfileViewModel

/** Content of the profile destination; uses the activity's biometric prompt manager. */
class ProfileDestination(
    private val navController: NavHostController,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val profileViewModel = hiltViewModel<ProfileViewModel>()
        val state by profileViewModel.uiState.collectAsStateWithLifecycle()

        // The biometric prompt manager is read from the held activity, so this destination must be
        // built with the hosting MainActivity.
        ProfileScreen(
            navController,
            state,
            profileViewModel.uiEvent,
            profileViewModel::onAction,
            activity.biometricPromptManager,
        )
    }
}
