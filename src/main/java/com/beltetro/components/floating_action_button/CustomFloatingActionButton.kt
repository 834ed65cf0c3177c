/*
 * Routes one set of Material 3 floating action button settings to the small, standard or large
 * variant picked by FabSize. Every parameter except fabSize is passed unchanged to whichever
 * variant is chosen, so the variants differ only in their built-in size.
 */
package com.beltetro.components.floating_action_button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The shape defaults to the small FAB shape for all three sizes, so callers who want the standard
 * or large default corners must pass a shape. The default content color is derived from
 * containerColor, so a custom container color also changes it. When no interaction source is
 * given, one is remembered for each call site.
 */
@Composable
fun CustomFloatingActionButton(
    modifier: Modifier = Modifier,
    fabSize: FabSize,
    onClick: () -> Unit,
    shape: Shape = FloatingActionButtonDefaults.smallShape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {

    // The when covers all three enum entries with no else branch, so adding a FabSize entry needs
    // a new branch here.
    when (fabSize) {
        FabSize.SMALL -> SmallFloatingActionButton(
            onClick = { onClick() },
            modifier = modifier,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            interactionSource = interactionSource,
        ) {
            content()
        }

        FabSize.MEDIUM -> FloatingActionButton(
            onClick = { onClick() },
            modifier = modifier,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            interactionSource = interactionSource,
        ) {
            content()
        }

        FabSize.LARGE -> LargeFloatingActionButton(
            onClick = { onClick() },
            modifier = modifier,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            interactionSource = interactionSource,
        ) {
            content()
        }
    }
}
