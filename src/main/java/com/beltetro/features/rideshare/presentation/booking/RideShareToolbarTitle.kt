/*
 * Shows a centred white headline naming the current booking step, chosen from the tab index.
 * Because intValue is read inside composition, the title recomposes whenever that index changes.
 */
package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class RideShareToolbarTitle(
    private val selectedTabIndex: MutableIntState
) {
    @Composable
    fun ColumnScope.Content() {
        Text(
            modifier = Modifier.padding(horizontal = 45.dp),
            text = when(selectedTabIndex.intValue) {
                0 -> "Confirm pick-up and drop-off points"
                1 -> "Set Schedule"
                2 -> "Set number of passenger"
                3 -> "Summary"
                else -> "Confirm pick-up and drop-off points"
            },
            style = MaterialTheme.typography.headlineSmall.copy(color = Color.White, textAlign = TextAlign.Center)
        )
    }
}
