/*
 * Lays out the top of a dialog as a horizontally centered, full-width column: a leading spacer,
 * then the icon, title and description slots in that fixed order.
 */
package com.beltetro.components.dialog.dynamic_dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getPaddingSize

@Composable
fun DynamicHeader(
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    icon: @Composable () -> Unit
) {
    // The horizontal padding is the MEDIUM padding size plus an extra 4.dp. spacedBy(MEDIUM)
    // inserts a gap between every pair of children, and since the leading VerticalSpacer is itself
    // a child, another MEDIUM gap follows it before the icon.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = getPaddingSize(PaddingSize.MEDIUM) + 4.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(SpacerSize.MEDIUM),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        VerticalSpacer(SpacerSize.MEDIUM)

        icon()

        title()

        description()

    }
}
