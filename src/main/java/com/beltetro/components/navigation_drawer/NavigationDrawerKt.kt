/*
 * Wraps a Material 3 modal navigation drawer so that the caller's drawer content sits in a
 * square-cornered sheet and the screen content lies behind it. The passed DrawerState and
 * gesturesEnabled flag control opening, closing and swipe gestures.
 */
package com.beltetro.components.navigation_drawer

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun NavigationDrawer(
    modifier: Modifier = Modifier,
    drawerState: DrawerState,
    gesturesEnabled: Boolean,
    drawerContent: @Composable () -> Unit,
    screenContent: @Composable () -> Unit
) {
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(
//                Use Rectangle Shape instead of RoundedCornerShape

                drawerShape = RectangleShape
            ) {
                // Caller content goes inside the sheet, so it gets the sheet's background and
                // width.
                drawerContent()
            }
        },
        modifier = modifier,
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled
    ) {
        screenContent()
    }
}
