/*
 * Lays out a full-width row holding the shared stepper indicator for a two-step flow, marking
 * which step is current.
 */
package com.beltetro.features.setup_pin.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.beltetro.components.stepper.StepperIndicator

@Composable
fun StepperSection(currentStep : Int = 0){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the indicator the whole row, so the End arrangement has no spare space
        // to act on; totalSteps is fixed at 2 here.
        StepperIndicator(modifier = Modifier.weight(1f), totalSteps = 2, currentStep = currentStep)
    }
}
