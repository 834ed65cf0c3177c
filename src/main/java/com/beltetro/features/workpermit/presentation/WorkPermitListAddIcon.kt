/*
 * Draws the filled Add material icon with an accessibility description; the Color.Unspecified tint
 * keeps the vector's own colours.
 */
package com.beltetro.features.workpermit.presentation

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun WorkPermitListAddIcon() {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = "Add Work Permit",
        tint = Color.Unspecified
    )
}
