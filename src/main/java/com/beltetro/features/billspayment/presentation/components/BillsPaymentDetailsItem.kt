/*
 * Shows one detail entry of a bill as a bold value with a smaller caption label beneath it. Both
 * are in the same theme color, inside a full-width column padded on every side.
 */
package com.beltetro.features.billspayment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * The value comes before the label, so positional callers must keep that order. Swapping them
 * would put the label on top in the larger bold style.
 */
@Composable
fun BillsPaymentDetailsItem(
    value:String,
    label: String,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(getPaddingSize(PaddingSize.MEDIUM)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The value uses BODY1 bold so it reads as the main text, while the label below uses
        // CAPTION at medium weight.
        Text(
            text = value,
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.BODY1),
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            ),
        )

        Text(
            text = label,
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.CAPTION),
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily
            ),
        )
    }

}
