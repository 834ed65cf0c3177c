/*
 * Lays out a custom dialog: the platform Dialog hosts a full-width card in the caller's shape and
 * colour. Inside it, a column puts title and content within padding and the actions below them.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog

/**
 * Dialog card with a title and a content slot inside contentPadding, followed by the actions slot
 * at full width, so action buttons can reach the card's edges.
 */
@Composable
fun DialogWithTwoButton(
    modifier: Modifier = Modifier,
    containerColor: Color,
    shape: Shape,
    contentPadding: PaddingValues,
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    actions: @Composable () -> Unit
) {
    // onDismissRequest fires on an outside tap or the back button, but the dialog stays shown
    // until the caller stops composing it.
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = containerColor)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Only title and content take contentPadding; the outer column leaves actions
                // unpadded.
                Column(modifier = Modifier.fillMaxWidth().padding(contentPadding)) {
                    title()
                    content()
                }
                actions()
            }
        }
    }
}
