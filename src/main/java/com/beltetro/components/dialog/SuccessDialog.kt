/*
 * Shows a success confirmation inside DefaultDialog: a centered icon, a title and an optional
 * message, stacked above a divider and a full-width button. Two nested columns split the layout.
 * The caller's modifier shapes only the inner, centered block, while the outer column keeps the
 * divider and button at full width. The dialog's own dismiss request and a tap on the button both
 * call the same onDismissRequest, so the caller decides in one place how the dialog closes.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

@Composable
fun SuccessDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    icon: ImageVector,
    title: String,
    message: String,
    buttonLabel: String? = null
) {
    DefaultDialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The caller's modifier is applied here and not to the outer column. Padding or sizing
            // passed in therefore affects only the icon and text block, never the divider or the
            // button.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Color.Unspecified draws the vector with its own colors instead of tinting it
                // with the current content color.
                Icon(
                    imageVector = icon,
                    contentDescription = "Success icon",
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = AppColors.deepSeaBlue,
                        textAlign = TextAlign.Center
                    )
                )

                // An empty message drops both the text and its 24.dp spacer, so the title sits
                // directly above the bottom spacer.
                if (message.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = avenirFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFFE5EFF7),
            )

            // The label falls back to "OKAY" when buttonLabel is null or empty. For example, null
            // gives "OKAY", "" also gives "OKAY" through takeIf, and "Close" stays "Close".
            // Tapping calls the same onDismissRequest as a dismiss request.
            HorizontalFilledButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onDismissRequest() },
                text = buttonLabel?.takeIf(String::isNotEmpty) ?: "OKAY",
                cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                containerColor = Color.White,
                contentColor = AppColors.midnightSky
            )
        }
    }
}
