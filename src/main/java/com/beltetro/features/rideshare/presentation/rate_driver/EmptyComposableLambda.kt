/*
 * Supplies a no-op composable lambda for content slots that must be filled.
 */
package com.beltetro.features.rideshare.presentation.rate_driver

import androidx.compose.runtime.Composable

val emptyComposableLambda: @Composable () -> Unit = {}
