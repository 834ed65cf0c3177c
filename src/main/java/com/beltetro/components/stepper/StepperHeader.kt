/*
 * Draws a full-width row with a text column on the left and an optional tinted icon on the right,
 * pushed to opposite edges by SpaceBetween. The optional pre-header line uses a thin custom font,
 * and the header uses the theme's bodySmall style; both use the secondary color. The icon appears
 * only when a drawable resource id is passed.
 */
package com.beltetro.components.stepper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.colorSecondary
import com.beltetro.ui.theme.colorTertiary

@Composable
fun StepperHeader(
    preHeader: String?,
    header: String?,
    data: Int?,
    iconDescription: String? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null preHeader drops this line entirely, so the header moves up instead of leaving
            // a blank gap.
            preHeader?.let {
                Text(
                    text = it, style = TextStyle(
                        color = colorSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Thin,
                        fontFamily = avenirFontFamily
                    )
                )
            }
            // Unlike preHeader, the header Text is always composed, and a null header is shown as
            // an empty string.
            Text(
                text = header ?: "",
                color = colorSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // data is used as a drawable resource id; null omits the icon and leaves the text column
        // alone in the row.
        if (data != null) {
            Icon(
                painter = painterResource(id = data),
                contentDescription = iconDescription,
                tint = colorTertiary,
            )
        }
    }
}
