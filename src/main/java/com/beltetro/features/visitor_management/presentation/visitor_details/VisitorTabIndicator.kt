/*
 * Draws a 2dp underline beneath the selected tab. It reads the index from state shared with
 * VisitorTabs, so the underline follows clicks there.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.AppColors

internal class VisitorTabIndicator(
    private val selectedTabIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        val tabIndex = selectedTabIndex.intValue
        // An index outside the tab positions, such as -1, draws no indicator, where
        // tabPositions[tabIndex] would otherwise throw.
        if (tabIndex in tabPositions.indices) {
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                height = 2.dp,
                color = AppColors.MidnightSky
            )
        }
    }
}
