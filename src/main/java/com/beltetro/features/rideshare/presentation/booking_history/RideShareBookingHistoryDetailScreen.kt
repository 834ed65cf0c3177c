package com.beltetro.features.rideshare.presentation.booking_history

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Setting the style's color to Unspecified makes Text fall back to the surrounding content color,
 * so the title follows its container's color.
 */
internal val bookingHistoryDetailTitle: @Composable ColumnScope.() -> Unit = {
    Text("Booked Schedules", style = MaterialTheme.typography.titleLarge.copy(color = Color.Unspecified))
}

internal val bookingHistoryDetailNavigationIcon: @Composable (() -> Unit) = {
    // Empty navigation icon
}

internal val bookingHistoryDetailActions: @Composable RowScope.() -> Unit = {
  // Empty actions
}
