package com.beltetro.features.profile.presentation

import androidx.compose.material3.DrawerState

private suspend fun ProfileScreenDrawer22(
    drawerState: DrawerState
) {
    // Suspends until drawerState.close() returns, so call it from a coroutine.
    drawerState.close()
}
