/*
 * Lays out tabs as equal-width elevated buttons with rounded top corners, where the tab at
 * selectedIndex animates to a taller height and to its selected colors. A click only reports the
 * index; the change animates once the caller passes that index back as selectedIndex.
 */
package com.beltetro.components.tab_row

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.beltetro.shared.modifiers.dropShadow

@Composable
fun RoundedCornersTabRow(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    tabItems: List<TabItem>,
    onClick: (index: Int) -> Unit,
) {
    // Bottom alignment keeps all tabs on one baseline, so the selected tab's extra 5 dp (52 dp
    // against 47 dp) rises above its neighbours instead of hanging below them.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom
    ) {
        // Animation states are remembered by position in this loop, so each slot keeps its own
        // running animation. An out-of-range selectedIndex, such as -1, leaves every tab at its
        // unselected size and colors.
        tabItems.forEachIndexed { index, item ->
            val size =
                animateDpAsState(
                    targetValue = if (selectedIndex == index) 52.dp else 47.dp,
                    label = "Animated Size"
                )

            val tabContainerColor =
                animateColorAsState(
                    targetValue =
                    if (selectedIndex == index)
                        item.selectedTabContainerColor
                    else
                        item.unselectedTabContainerColor,
                    label = "Animated Color"
                )

            val tabContentColor =
                animateColorAsState(
                    targetValue =
                    if (selectedIndex == index)
                        item.selectedTabContentColor
                    else
                        item.unselectedTabContentColor,
                    label = "Animated Color"
                )

            // weight(1f) gives each tab an equal share of the row width, and the shadow uses the
            // button's own top-rounded shape so it follows the corners.
            ElevatedButton(
                onClick = { onClick(index) },
                modifier = Modifier
                    .weight(1f)
                    .height(size.value)
                    .dropShadow(
                        shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp),
                        color = Color(0x29000000),
                        blur = 2.dp,
                        (-1).dp,
                        0.dp
                    ),
                shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = tabContainerColor.value),
                contentPadding = PaddingValues(0.dp),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 30.dp),
            ) {
                // Zero content padding lets the label use the full button width; its color comes
                // from the animated content color in the style.
                Text(
                    text = item.title,
                    style = TextStyle(
                        color = tabContentColor.value,
                        fontWeight = FontWeight.Light,
                    )
                )
            }
        }
    }
}
