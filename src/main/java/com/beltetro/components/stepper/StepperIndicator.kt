/*
 * Renders a centered row of step icons, picking a filled or unfilled drawable for each step by
 * comparing its index with the current step. The public indicator loops over the step count, hands
 * each icon to a private helper and puts a spacer only between neighbouring icons.
 */
package com.beltetro.components.stepper

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.beltetro.R

@Composable
private fun StepperIcon(isFilled: Boolean = false, stepNumberIndex: Int) {
    val painter = if (isFilled) {
        painterResource(id = R.drawable.ic_filled_indicator_icon)
    } else {
        painterResource(id = R.drawable.ic_unfilled_indicator_icon)
    }

    // Each icon is a fixed 35 dp, and its description uses the zero-based index passed in, so the
    // first step reads Step 0.
    Image(
        painter = painter,
        contentDescription = "Step $stepNumberIndex",
        modifier = Modifier.size(35.dp)
    )
}

@Composable
fun StepperIndicator(
    modifier: Modifier = Modifier,
    totalSteps: Int = 5,
    currentStep: Int = 1
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        repeat(totalSteps) { index ->
            // Steps up to and including the current one are shown filled
            StepperIcon(isFilled = index <= currentStep, stepNumberIndex = index)
            // The last icon gets no trailing spacer: with totalSteps 5, indices 0 to 3 each add
            // one, giving four gaps.
            if (index < totalSteps - 1)
                Spacer(modifier = Modifier.padding(4.dp))
        }
    }
}
