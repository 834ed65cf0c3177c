/*
 * Composable that shows one labelled value: a caption-sized, semi-bold label over a body-sized,
 * medium-weight value, in a full-width column aligned to the top and start.
 */
package com.beltetro.features.merge_account.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun AccountDetailsSingleItem(
    label: String,
    value: String,
) {
    // Filling the width and aligning to the start keeps the label and the value left-aligned, one
    // under the other.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = TextStyle(
                fontFamily = avenirFontFamily,
                fontSize = getTextSize(TextSize.CAPTION),
                fontWeight = FontWeight.SemiBold,
                color = AppColors.electricBlue
            ),
        )

        // This spacer is the only gap inside the item, and the item adds no outer padding of its
        // own.
        VerticalSpacer(SpacerSize.EXTRA_SMALL)

        // The value is always rendered, even when it is an empty string, so the label and spacer
        // still appear.
        Text(
            text = value,
            style = TextStyle(
                fontFamily = avenirFontFamily,
                fontSize = getTextSize(TextSize.BODY1),
                fontWeight = FontWeight.Medium,
                color = AppColors.rosewaterBlush
            ),
        )
    }
}
