package com.beltetro.features.profile.presentation

import androidx.compose.material3.DrawerState

private suspend fun ProfileScreenDrawer5(
    drawerState: DrawerState
) {
    // Suspends until drawerState.open() returns, so call it from a coroutine.
    drawerState.open()
}
