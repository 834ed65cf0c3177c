/*
 * Wraps Material 3's ExtendedFloatingActionButton with a fixed circular shape and flat resting
 * elevation. Text, icon, color and expansion come from the caller, and when expanded is false only
 * the icon shows.
 */
package com.beltetro.components.floating_action_button

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ExtendedFab(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    text: @Composable () -> Unit,
    containerColor: Color,
    expanded: Boolean
) {
    ExtendedFloatingActionButton(
        text = { text() },
        icon = { icon() },
        onClick = { onClick() },
        modifier = modifier,
        expanded = expanded,
        shape = CircleShape,
        containerColor = containerColor,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp),
    )
}
