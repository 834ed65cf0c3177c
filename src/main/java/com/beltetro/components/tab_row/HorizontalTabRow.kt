/*
 * Renders a Material 3 tab row that picks the selected tab by matching a string against each
 * Item's code, and reports clicks back as that code, so the caller owns the selection. The same
 * comparison drives the indicator position, each Tab's selected flag and its label color, so these
 * stay in step. A preview connects the row to local remembered state to show the cycle of click,
 * state update and recomposition.
 */
package com.beltetro.components.tab_row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

/**
 * The row stores no selection of its own, so a click has no visible effect until the caller passes
 * the new code back as selectedValue.
 */
@Composable
fun HorizontalTabRow(
    selectedValue: String,
    onTabSelected: (String) -> Unit,
    tabs: List<Item>
) {
    // Yields -1 when no code matches, for example the empty string the preview passes before any
    // click; if codes repeat, the first match wins.
    val indexOfTab: Int = tabs.indexOfFirst { selectedValue == it.code }

    TabRow(
        selectedTabIndex = indexOfTab,
        containerColor = Color.White,
        contentColor = AppColors.deepSeaBlue,
        indicator = { tabPositions: List<TabPosition> ->
            if (indexOfTab >= 0 && indexOfTab < tabPositions.size) {
                // Drawn only for a valid index, so -1 or an index past the measured positions
                // leaves the row with no indicator instead of indexing out of bounds.
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[indexOfTab]),
                    height = 1.dp,
                    color = AppColors.midnightSky
                )
            }
        },
        divider = {
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                thickness = 0.5f.dp,
                color = AppColors.deepSeaBlue
            )
        }
    ) {
        // Selection is tested per tab by code, so if two items share a code, both render as
        // selected while the indicator sits under the first one.
        tabs.forEach { tab: Item ->
            Tab(
                selected = selectedValue == tab.code,
                onClick = { onTabSelected(tab.code) },
                text = {
                    Text(
                        text = tab.name,
                        color = if (selectedValue == tab.code) AppColors.midnightSky else AppColors.deepSeaBlue,
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = getTextSize(TextSize.BODY1),
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HorizontalTabRowV2Preview() {
    // Null until a tab is clicked; it is mapped to an empty string below, so the row first appears
    // with nothing selected.
    var selected: String? by remember { mutableStateOf(null) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A click writes the tab's code into selected, which recomposes this call with the new
        // selectedValue.
        HorizontalTabRow(
            selectedValue = selected ?: "",
            onTabSelected = { selected = it },
            tabs = listOf(
                Item(
                    code = "ACTIVE",
                    id = 1,
                    name = "Active"
                ),
                Item(
                    code = "INACTIVE",
                    id = 2,
                    name = "Inactive"
                ),
                Item(
                    code = "PENDING",
                    id = 3,
                    name = "Pending"
                )
            )
        )
    }
}
