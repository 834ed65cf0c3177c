/*
 * Renders a read-only rejection note: a fixed dark-red heading, a small spacer, then the caller's
 * notes inside a full-width rounded card. Both texts share font family, size, weight and line
 * height and differ only in color, so heading and body line up typographically. The notes string
 * is shown as passed, so an empty string still produces the heading and an empty padded card.
 */
package com.beltetro.features.workpermit.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

// Shows the rejection reason heading followed by the notes in a rounded card.
@Composable
fun NotesCardField(notes: String) {
    // The 16dp bottom padding separates this block from whatever the parent lays out below it.
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading text is fixed, and only the notes below it vary between calls.
        Text(
            text = "Reason for Rejection",
            modifier = Modifier.padding(vertical = getPaddingSize(PaddingSize.EXTRA_SMALL)),
            style = TextStyle(
                color = AppColors.DarkRed,
                fontSize = getTextSize(TextSize.BODY1),
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily,
                lineHeight = DefaultTextFieldDefaults.LineHeight
            )
        )
        VerticalSpacer(SpacerSize.SMALL)
        // Clip comes before background, so the rectangular fill is cut to the 12dp rounded
        // corners; the padding applied last insets the text 16dp inside the colored area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.AntiqueRose, RectangleShape)
                .padding(16.dp)
        ) {
            // CenterStart keeps the notes left-aligned and vertically centered in the card, and
            // long notes wrap within the card's width.
            Text(
                text = notes,
                modifier = Modifier
                    .padding(vertical = getPaddingSize(PaddingSize.EXTRA_SMALL))
                    .align(Alignment.CenterStart),
                style = TextStyle(
                    color = AppColors.RosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY1),
                    fontWeight = FontWeight.Medium,
                    fontFamily = avenirFontFamily,
                    lineHeight = DefaultTextFieldDefaults.LineHeight
                )
            )
        }
    }
}
