/*
 * Draws a registration step header with a title and optional subtitle stacked at the start and a
 * tinted step icon at the end; a preview shows it with sample text inside the app theme.
 */
package com.beltetro.components.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.beltetro.R
import com.beltetro.ui.theme.DMCICommunitiesTheme
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.colorSecondary
import com.beltetro.ui.theme.colorTertiary

/**
 * A null subtitle drops the second line, a null iconDescription leaves the icon unlabelled for
 * accessibility, and iconId must name a drawable for painterResource to load.
 */
@Composable
fun RegistrationHeader(
    headerTitle: String,
    subtitle: String?,
    @DrawableRes iconId: Int,
    iconDescription: String?
) {
    // With full width, SpaceBetween pins the text column to the start and the icon to the end,
    // both centered vertically.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            // The title style is fixed here, while the subtitle takes its style from the theme
            // typography.
            val headerStyle = TextStyle(
                color = colorSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = avenirFontFamily
            )

            Text(
                text = headerTitle,
                style = headerStyle
            )

            // Without a subtitle, the row is only as tall as the taller of title and icon.
            subtitle?.let {
                Text(
                    text = it,
                    color = colorSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        Icon(
            painter = painterResource(iconId),
            contentDescription = iconDescription,
            tint = colorTertiary
        )
    }
}

@Preview
@Composable
fun RegistrationHeaderPreview() {
    Surface {
        DMCICommunitiesTheme {
            // The Box fills the width so SpaceBetween has room to spread.
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                RegistrationHeader(
                    "Set Preferred PIN",
                    "Remember your PIN to access the app's billing features.",
                    R.drawable.ic_step_1_out_of_5,
                    "step 1 out of 5"
                )
            }
        }
    }
}
