/*
 * Shows a ShimmerBox with the given modifier while isLoading is true; otherwise it renders
 * contentAfterLoading, which does not receive that modifier.
 */
package com.beltetro.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.beltetro.components.shimmer.ShimmerBox

@Composable
fun ShimmerButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    contentAfterLoading: @Composable () -> Unit
){
    if (isLoading) {
        ShimmerBox(modifier = modifier)
    } else {
        contentAfterLoading()
    }
}
