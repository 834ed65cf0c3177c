/*
 * Renders a fixed header block for the change-email screen: a bold title above a smaller
 * medium-weight explanation, both in the same theme colour and font and separated by a small
 * spacer. It takes no parameters and the text is hard-coded, so it shows the same copy wherever it
 * is placed.
 */
package com.beltetro.features.change_email_address.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun ImportantNotificationCard() {
    // The box fills the width with a 16dp inset on every side. Its height is sized to the
    // content's minimum intrinsic height, so it wraps the two texts instead of stretching.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 16.dp)
            .height(IntrinsicSize.Min),
    ) {
        Column {
            // BODY1 size and bold weight make the title stand out above the BODY2 description.
            Text(
                text = "Enter your new email address",
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY1),
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )

            // A small theme gap keeps the title and the explanation visually grouped.
            VerticalSpacer(SpacerSize.SMALL)

            Text(
                text = "Please keep your contact information updated for notifications about your account.",
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Medium,
                    fontFamily = avenirFontFamily
                )
            )
        }
    }
}
