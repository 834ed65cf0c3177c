package com.beltetro.features.profile.presentation

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import com.beltetro.shared.helpers.BiometricPromptManager
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards every argument unchanged to ProfileScreenBody; this wrapper only fixes the layout
 * direction.
 */
@Composable
fun ProfileScreenContent(
    scope: CoroutineScope,
    drawerState: DrawerState,
    isBiometricsEnabled: MutableState<Boolean>,
    biometricPromptManager: BiometricPromptManager,
    onAction: (ProfileScreenAction) -> Unit,
    navController: NavController,
    uiState: ProfileScreenState
) {
    // Forces left-to-right layout for the whole profile body, so right-to-left locales do not
    // mirror it.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        ProfileScreenBody(
            scope = scope,
            drawerState = drawerState,
            isBiometricsEnabled = isBiometricsEnabled,
            biometricPromptManager = biometricPromptManager,
            onAction = onAction,
            navController = navController,
            uiState = uiState
        )
    }
}
