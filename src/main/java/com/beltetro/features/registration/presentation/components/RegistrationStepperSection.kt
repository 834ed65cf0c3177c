/*
 * Renders the stepper block for one registration step: a full-width indicator marked at the given
 * index, placed above a header built from the step's stepper title, subtitle and icon.
 */
package com.beltetro.features.registration.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.beltetro.components.stepper.StepperHeader
import com.beltetro.components.stepper.StepperIndicator
import com.beltetro.features.registration.presentation.models.StepperItemUiState

@Composable
fun RegistrationStepperSection(
    index: Int,
    state: StepperItemUiState
) {
    // Nothing is drawn when stepperTitle is null, so a step without a stepper title shows neither
    // the indicator nor the header.
    state.stepperTitle?.let {
        Column(modifier = Modifier) {
            StepperIndicator(
                modifier = Modifier
                    .fillMaxWidth(),
                currentStep = index,
            )
            StepperHeader(
                preHeader = state.stepperTitle,
                header = state.stepperSubTitle,
                data = state.stepperIcon,
            )
        }
    }
}
