/*
 * Converts a DpOffset to whole pixels with the composition's density, rounding each axis to the
 * nearest integer; for example, 10.3dp at density 2 gives 21.
 */
package com.beltetro.shared.modifiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
public fun DpOffset.DpToIntOffset(): IntOffset {
    val density = LocalDensity.current
    return IntOffset(
        x = (x.value * density.density).roundToInt(),
        y = (y.value * density.density).roundToInt(),
    )
}
