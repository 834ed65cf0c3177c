/*
 * Arranges one list row as icon, info and trailing slot, spaced by SpacerSize.SMALL and centred
 * vertically.
 */
package com.beltetro.components.list_item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.beltetro.ui.theme.SpacerSize

/**
 * One list row: a leading icon, the item info taking the remaining width, and a trailing icon.
 */
@Composable
fun ListItemLayout(
    modifier: Modifier = Modifier,
    itemIcon: @Composable () -> Unit,
    itemInfo: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        itemIcon()
        // weight(1f) gives the info only the width left after both icons, so long info cannot push
        // the trailing icon off the row.
        Box(modifier = Modifier.weight(1f)) {
            itemInfo()
        }
        trailingIcon()
    }
}
