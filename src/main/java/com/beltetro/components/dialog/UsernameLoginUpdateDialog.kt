/*
 * Shows a notice dialog with a caller-supplied title and message, a sad-cloud icon and one
 * acknowledgement button. It fills the four slots of DynamicDialog: header, body and icon go on to
 * DynamicHeader, and the actions column is drawn below them. The function keeps no state of its
 * own, so whether the dialog is on screen is decided entirely by the caller.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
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
import com.beltetro.ui.theme.avenirFontFamily

/**
 * The dialog's close request and the Understood button both call the same onDismiss, so the
 * caller's handler is the one place that must take the dialog out of composition.
 */
@Composable
fun UsernameLoginUpdateDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String
) {
    // The slots are given in header, body, icon order, but DynamicHeader always draws the icon
    // first, then the title, then the message.
    DynamicDialog(
        onClose = onDismiss,
        header = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        },
        body = {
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
        },
        icon = {
            Icon(
                painter = painterResource(R.drawable.sad_cloud),
                contentDescription = null,
                tint = AppColors.vermillion,
                modifier = Modifier.size(40.dp)
            )
        },
        actions = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The large spacer and the full-width divider set the button apart from the
                // centered text block above.
                VerticalSpacer(SpacerSize.LARGE)

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.lavenderBlue,
                    thickness = 1.dp
                )

                // The label is passed as written, whereas VerticalDialogOption uppercases its
                // text.
                HorizontalTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Understood",
                    contentColor = AppColors.midnightSky,
                    onClick = onDismiss
                )
            }
        }
    )
}
