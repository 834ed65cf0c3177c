/*
 * Composable that shows a caption label above a list of values, stacked in a full-width column
 * aligned to the top and start, with a small gap after the label.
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
fun AccountDetailsMultiItem(
    label: String,
    value: List<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label uses the caption size, semi-bold weight and electric blue, which sets it apart
        // from the medium-weight body values below.
        Text(
            text = label,
            style = TextStyle(
                fontFamily = avenirFontFamily,
                fontSize = getTextSize(TextSize.CAPTION),
                fontWeight = FontWeight.SemiBold,
                color = AppColors.electricBlue
            ),
        )

        // The only gap in the item sits between the label and the first value; the values follow
        // each other with no spacing.
        VerticalSpacer(SpacerSize.EXTRA_SMALL)

        // Each string becomes its own Text line, in list order; an empty list leaves only the
        // label and the spacer.
        value.forEach {
            Text(
                text = it,
                style = TextStyle(
                    fontFamily = avenirFontFamily,
                    fontSize = getTextSize(TextSize.BODY1),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.rosewaterBlush
                ),
            )
        }
    }
}
