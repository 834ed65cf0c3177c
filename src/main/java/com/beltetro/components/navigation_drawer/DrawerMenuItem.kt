/*
 * Holds everything needed to show one drawer menu entry, plus a route value that can be of any
 * type.
 */
package com.beltetro.components.navigation_drawer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

data class DrawerMenuItem(
    val icon: ImageVector,
    val iconSize: Size,
    val horizontalSpacing: Dp,
    val title: String,
    val route: Any
)
