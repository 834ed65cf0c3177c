/*
 * Holds one registration step's display data; its stepper fields feed the stepper section, and
 * component carries the step's composable content.
 */
package com.beltetro.features.registration.presentation.models

import androidx.compose.runtime.Composable

data class StepperItemUiState(
    val title: String? = null,
    val subtitle: String? = null,
    val stepperTitle: String? = null,
    val stepperSubTitle: String? = null,
    val stepperIcon: Int? = null,
    val isSkippable: Boolean = false,
    val component: @Composable () -> Unit
)
