/*
 * Supplies a ready-made composable that draws the filled Material close icon in black.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Being a value of composable function type, it can be passed directly as an icon slot lambda.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Edit Note",
        tint = Color.Black
    )
}
