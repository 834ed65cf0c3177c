/*
 * Supplies a no-op RowScope composable lambda for row-scoped slots needing content.
 */
package com.beltetro.features.rideshare.presentation.rate_driver

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val emptyRowComposableLambda: @Composable RowScope.() -> Unit = {}
