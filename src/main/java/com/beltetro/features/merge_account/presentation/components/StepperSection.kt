/*
 * Shows a row with the step indicator in the middle and an icon on the right that gives the
 * current step of the merge-account flow. colorIndex is passed straight to StepperIndicator. It is
 * also matched against MergeAccountSteps ordinals to choose both the icon drawable and its content
 * description. It defaults to 0.
 */
package com.beltetro.features.merge_account.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.beltetro.R
import com.beltetro.components.stepper.StepperIndicator
import com.beltetro.features.merge_account.presentation.MergeAccountSteps
import com.beltetro.ui.theme.colorTertiary

@Composable
fun StepperSection (colorIndex: Int = 0){
    // The empty 30dp box on the left has the same width as the 30dp icon box on the right, so the
    // weighted indicator sits centered between two equal margins.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top){
        // spacer
        Box(modifier = Modifier.size(30.dp))
        // weight(1f) gives the indicator all the width left over after the two 30dp boxes.
        StepperIndicator(modifier = Modifier.weight(1f), 3, colorIndex)
        Box(modifier = Modifier.size(30.dp), contentAlignment = Alignment.TopStart){
            Icon(painter = painterResource(
                id = when (colorIndex){
                    MergeAccountSteps.EMAIL_VERIFICATION.ordinal -> R.drawable.ic_one_out_of_three
                    MergeAccountSteps.OTP_VERIFICATION.ordinal -> R.drawable.ic_two_out_of_three
                    MergeAccountSteps.MERGE_VERIFICATION.ordinal -> R.drawable.ic_three_out_of_three
                    else -> R.drawable.ic_one_out_of_three
                }
            ), contentDescription = when (colorIndex){
                // The else branch covers both the email step and any unmatched index, so it stays
                // consistent with the icon fallback above.
                MergeAccountSteps.OTP_VERIFICATION.ordinal -> "step 2"
                MergeAccountSteps.MERGE_VERIFICATION.ordinal -> "step 3"
                else -> "step 1"
            }, tint = colorTertiary)
        }
    }
}
