package com.beltetro.features.rideshare.presentation.booking_history

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * As in the detail title, an Unspecified color makes Text use the surrounding content color
 * instead of the style's color.
 */
internal val bookingHistoryTitle: @Composable ColumnScope.() -> Unit = {
    Text("Booking History", style = MaterialTheme.typography.titleLarge.copy(color = Color.Unspecified))
}

internal val bookingHistoryNavigationIcon: @Composable (() -> Unit) = {
    // Empty navigation icon
}

internal val bookingHistoryActions: @Composable RowScope.() -> Unit = {
    // Empty actions
}

/**
 * With an empty lambda, no indicator is drawn under the selected tab.
 */
internal val bookingHistoryTabIndicator: @Composable (List<TabPosition>) -> Unit = {
    // Empty indicator
}

internal val bookingHistoryTabDivider: @Composable (() -> Unit) = {
    // Empty divider
}

internal val activeTabText: @Composable () -> Unit = {
    Text("Active", style = MaterialTheme.typography.titleLarge)
}

internal val usedTabText: @Composable () -> Unit = {
    Text("Used", style = MaterialTheme.typography.titleLarge)
}
