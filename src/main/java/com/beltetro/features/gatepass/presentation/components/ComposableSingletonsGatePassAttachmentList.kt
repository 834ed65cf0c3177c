/*
 * Holds one composable lambda that draws a small white close icon. Keeping it as a val of an
 * object means it is built once and shared by every caller.
 */
package com.beltetro.features.gatepass.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsGatePassAttachmentListKt {
    /**
     * Draws the Close icon at 16dp in white. It takes no arguments and holds no state, so one
     * instance can serve every attachment.
     */
    internal val `lambda-1`: @Composable (() -> Unit) =
        {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Remove GatePass Attachment",
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
        }
}
