/*
 * Shows a centered help dialog with a title, a description and a help icon, built by filling the
 * header, body, icon and actions slots of DynamicDialog. Closing the dialog and tapping its only
 * button both call the same onSubmit callback, so the caller treats a dismissal and an
 * acknowledgement alike. No state is kept here, so the caller decides when the dialog is shown and
 * hides it from within onSubmit.
 */
package com.beltetro.features.login.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalTextButton
import com.beltetro.components.dialog.dynamic_dialog.DynamicDialog
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

/**
 * The title takes its size from the theme's HEADLINE5 entry through getTextSize, while the
 * description uses a fixed 16 sp. Both fill the width and center their text, so long strings wrap
 * into centered lines.
 */
@Composable
fun LoginHelpDialog(title: String, description: String, onSubmit: () -> Unit) {
    // onClose gets the same callback as the button, so every way out of the dialog reports as
    // acknowledged. Telling them apart would take a second callback parameter.
    DynamicDialog(
        onClose = onSubmit,
        header = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.HEADLINE5),
                    fontFamily = avenirFontFamily,
                    fontWeight = FontWeight.Thin,
                ),
                textAlign = TextAlign.Center
            )
        },
        body = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = description,
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = 16.sp,
                    fontFamily = avenirFontFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            )
        },
        icon = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_blue_help),
                contentDescription = "Help Icon",
                modifier = Modifier
                    .size(80.dp)
                    .aspectRatio(1f),
                tint = Color.Unspecified
            )
        },
        actions = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The large spacer and the thin full-width divider set the action row apart from
                // the body text above it.
                VerticalSpacer(SpacerSize.LARGE)
                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppColors.lavenderBlue,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The label is uppercased at runtime from the literal, so the user sees "I
                // UNDERSTAND". The button spans the full width and triggers onSubmit, just as
                // closing does.
                HorizontalTextButton(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    onClick = onSubmit,
                    text = "I Understand".uppercase(),
                    contentColor = AppColors.midnightSky
                )
            }
        }
    )
}
