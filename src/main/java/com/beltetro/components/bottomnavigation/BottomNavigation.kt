/*
 * Generic bottom bar that draws one Material 3 item per list element and hands icon and label
 * drawing to the caller's lambdas. The caller owns selection: it passes selectedIndex in and
 * updates it from the onItemClick callback.
 */
package com.beltetro.components.bottomnavigation

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun <T> BottomNavigation(
    modifier: Modifier = Modifier,
    items: List<T>,
    containerColor: Color,
    colors: NavigationBarItemColors,
    selectedIndex: Int,
    onItemClick: (Int, T) -> Unit,
    icon: @Composable (Int, T) -> Unit,
    label: @Composable ((Int, T) -> Unit)
) {
    NavigationBar(
        modifier = modifier,
        containerColor = containerColor,
        tonalElevation = 5.dp
    ) {
        // Selection is decided by position alone. An out-of-range selectedIndex such as -1 leaves
        // every item unselected. Because alwaysShowLabel is false, labels are shown only under the
        // selected item.
        items.forEachIndexed { index, item ->
            NavigationBarItem(
                selected = selectedIndex == index,
                onClick = {
                    onItemClick(index, item)
                },
                icon = {
                    icon(index, item)
                },
                enabled = true,
                label = {
                    label(
                        index,
                        item
                    )
                },
                alwaysShowLabel = false,
                colors = colors
            )
        }
    }
}
