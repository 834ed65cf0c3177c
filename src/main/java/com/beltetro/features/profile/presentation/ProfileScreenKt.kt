/*
 * Shows the profile screen: a full-screen spinner while the first load of profile units runs,
 * otherwise a right-to-left navigation drawer whose drawer and main area are both drawn by
 * ProfileScreenContent. One-off events from the event flow become toasts or navigation to the web
 * view route. On first composition it either asks for the units or, if they are already loaded,
 * checks for a deactivation request. Pager, drawer, unit-switching and biometrics state is created
 * here, handed down to both content calls, and the pager is kept on the selected unit.
 */
package com.beltetro.features.profile.presentation

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.beltetro.components.navigation_drawer.NavigationDrawer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.helpers.BiometricPromptManager
import com.beltetro.shared.routes.CresWebViewScreenRoute
import com.beltetro.ui.theme.AppColors
import kotlinx.coroutines.flow.Flow

@Composable
fun ProfileScreen(
    navController: NavController,
    uiState: ProfileScreenState,
    uiEvent: Flow<ProfileScreenEvent>,
    onAction: (ProfileScreenAction) -> Unit,
    biometricPromptManager: BiometricPromptManager
) {
    val context = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current
    // Each emitted event is handled once; a FetchFormSuccess whose url is null is dropped without
    // navigating.
    ObserveAsEvents(uiEvent) { event ->
        when(event) {
            is ProfileScreenEvent.ShowSuccessMessage -> {
                Toast.makeText(context, event.successMessage, Toast.LENGTH_SHORT).show()
            }
            is ProfileScreenEvent.ShowErrorMessage -> {
                Toast.makeText(context, event.errorMessage, Toast.LENGTH_SHORT).show()
            }
            is ProfileScreenEvent.FetchFormSuccess -> {
                val url = event.url
                if (url != null) navController.navigate(CresWebViewScreenRoute(url))
            }
        }
    }

    // Holds null until the prompt manager emits its first result.
    val biometricResult by biometricPromptManager.promptResults.collectAsStateWithLifecycle(initialValue = null)
    LaunchedEffect(biometricResult) {
        when (biometricResult) {
            is BiometricPromptManager.BiometricResult.FeatureUnavailable -> Unit
            is BiometricPromptManager.BiometricResult.HardwareUnavailable -> Unit
            else -> {}
        }
    }

    // Keyed on a constant, so it runs once each time the screen enters composition; when units are
    // already in state, for example on returning to this screen, they are not fetched again and
    // only the deactivation check runs.
    LaunchedEffect(true) {
        if (uiState.profileUnits.isEmpty()) {
            onAction(ProfileScreenAction.OnGetProfileUnits)
        } else {
            onAction(ProfileScreenAction.OnCheckUserHasDeactivationRequest)
        }
    }

    // The spinner needs both conditions, so a reload while units are already shown keeps the pager
    // on screen instead of blanking it.
    if (uiState.isLoading && uiState.profileUnits.isEmpty()) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = AppColors.electricBlue,
            )
        }

    } else {

        // The lambda is read again on each use, so the count follows the unit list; it is one more
        // than the units, so 3 units give pages 0 to 3.
        val pagerState = rememberPagerState(
            pageCount = {
                uiState.profileUnits.size + 1
            }
        )

        val coroutineScope = rememberCoroutineScope()
        val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
        // Set by the screen content and reset below once the selected unit in state has changed.
        val isSwitchingUnit = remember { mutableStateOf(false) }

        // Reruns whenever the selected unit changes. It clears the switching flag and scrolls only
        // when the pager is not already on that unit's index in the list.
        LaunchedEffect(uiState.selectedUnit) {
            isSwitchingUnit.value = false
            if (uiState.profileUnits.isNotEmpty() && pagerState.currentPage != uiState.profileUnits.indexOf(
                    uiState.selectedUnit
                )
            ) {
                pagerState.animateScrollToPage(uiState.profileUnits.indexOf(uiState.selectedUnit))
            }
        }

        // Local copy so the drawer content can flip it at once; it starts false until a user is
        // present.
        val isBiometricsEnabled = remember { mutableStateOf(false) }
        // Only a non-null user updates the flag, so if the user later becomes null the last value
        // stays.
        LaunchedEffect(uiState.user) {
            uiState.user?.let {
                isBiometricsEnabled.value = it.isBiometricsEnabled
            }
        }

        // Everything inside, the drawer included, is laid out right to left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Both slots share the coroutine scope and drawer state; only the drawer gets the
            // biometric flag and prompt manager, and only the main area gets the pager and
            // switching flag.
            NavigationDrawer(
                drawerState = drawerState,
                gesturesEnabled = true,

                drawerContent = {

                    ProfileScreenContent(
                        scope = coroutineScope,
                        drawerState = drawerState,
                        isBiometricsEnabled = isBiometricsEnabled,
                        biometricPromptManager = biometricPromptManager,
                        onAction = onAction,
                        navController = navController,
                        uiState = uiState
                    )

                },

                screenContent = {
                    ProfileScreenContent(
                        pagerState = pagerState,
                        navController = navController,
                        scope = coroutineScope,
                        drawerState = drawerState,
                        isSwitchingUnit = isSwitchingUnit,
                        uiState = uiState,
                        onAction = onAction
                    )


                }
            )
        }
    }
}
