/*
 * Holds one bottom bar entry: its title, separate icons for the selected and unselected states, a
 * route of any type, an enabled flag, enabled and disabled colours, and a badge count that
 * defaults to zero.
 */
package com.beltetro.components.bottomnavigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.beltetro.ui.theme.AppColors

data class BottomNavigationItems(
    val title: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val route: Any,
    val isItemEnabled: Boolean = true,
    val disabledItemColor: Color = AppColors.lightBlue,
    val enabledItemColor: Color = AppColors.midnightSky,
    val badgeCounter: Int = 0
)
