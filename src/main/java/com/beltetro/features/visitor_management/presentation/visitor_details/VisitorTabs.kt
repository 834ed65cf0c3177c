/*
 * Emits one Tab per label. The tab whose position equals the shared selected index is marked
 * selected, and clicking a tab writes its own index into that state, which also moves
 * VisitorTabIndicator.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.beltetro.ui.theme.AppColors

internal class VisitorTabs(
    private val tabItems: List<String>,
    private val selectedTabIndex: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        tabItems.forEachIndexed { index, item ->
            val onClick = remember(index) { { selectedTabIndex.intValue = index } }

            Tab(
                selected = selectedTabIndex.intValue == index,
                onClick = onClick,
                text = {
                    TabLabel(item).invoke()
                },
                selectedContentColor = AppColors.MidnightSky,
                unselectedContentColor = Color(0xFFB9B9B9)
            )
        }
    }
}
