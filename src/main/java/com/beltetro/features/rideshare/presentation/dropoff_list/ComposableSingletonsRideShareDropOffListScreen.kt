/*
 * Keeps four composable lambdas for the drop-off list screen in a single object, so each is
 * created once and read from shared fields: a title, two empty slots and a loading spinner. The
 * title sets its color to Unspecified, so Text takes its color from the surrounding content color.
 * Each field is a var, so any code in the module can replace one, and later reads see the new
 * lambda.
 */
package com.beltetro.features.rideshare.presentation.dropoff_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Shared composable lambdas for the drop-off list screen.
internal object `ComposableSingletons$RideShareDropOffListScreenKt` {

    // Toolbar title.
    internal var lambda_1: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Select drop-off point",
            style = MaterialTheme.typography.titleLarge.copy(color = Color.Unspecified)
        )
    }

    /**
     * Draws nothing and has no receiver, so it fits any plain composable slot where no content
     * should appear.
     */
    internal var lambda_2: @Composable () -> Unit = {}

    /**
     * Also draws nothing, but its RowScope receiver limits it to row-scoped slots.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {}

    // Full-size loading indicator shown as a list item.
    internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillParentMaxSize(1.0f), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
