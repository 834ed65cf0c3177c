/*
 * Holds one shared composable lambda that draws the filled EditNote icon in white with the content
 * description "Edit", so every use of lambda1 gets the same instance.
 */
package com.beltetro.features.household.presentation.household_details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsHouseHoldDetailsScreenKt {

  // Edit icon shown on the household details screen
  internal val lambda1: @Composable () -> Unit = {
    Icon(
      Icons.Filled.EditNote,
      "Edit",
      tint = Color.White
    )
  }
}
