/*
 * Holds the title and the four container and content colors for one tab.
 */
package com.beltetro.components.tab_row

import androidx.compose.ui.graphics.Color

data class TabItem(
    val title: String,
    val selectedTabContainerColor: Color,
    val unselectedTabContainerColor: Color,
    val selectedTabContentColor: Color,
    val unselectedTabContentColor: Color
)
