/*
 * Renders one option row for a vertical list of dialog choices: an uppercased, full-width text
 * button followed by a thin divider.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.beltetro.components.button.HorizontalTextButton
import com.beltetro.ui.theme.AppColors

@Composable
fun VerticalDialogOption(
    text: String,
    onClick: () -> Unit
) {
    // Both children are emitted without their own container, so they stack only inside a
    // Column-like parent, and a divider follows every option, the last one included.
    HorizontalTextButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = text.uppercase(),
        onClick = onClick,
        contentColor = AppColors.midnightSky
    )

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.lavenderBlue,
        thickness = 1.dp
    )
}
