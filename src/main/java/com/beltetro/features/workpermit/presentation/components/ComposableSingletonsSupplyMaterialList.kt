package com.beltetro.features.workpermit.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Close icon used by the remove button of a supply material entry.
internal val supplyMaterialRemoveIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Remove Worker",
        modifier = Modifier.size(16.dp),
        tint = Color.White
    )
}
