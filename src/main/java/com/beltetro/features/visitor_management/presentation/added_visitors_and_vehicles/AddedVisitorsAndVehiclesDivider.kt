/*
 * Draws a 2dp horizontal divider in a fixed gray color, with no list scope or parameters required.
 */
package com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AddedVisitorsAndVehiclesDivider() {
    Divider(thickness = 2.dp, color = Color(0xFFB9B9B9))
}
