/*
 * Shows a permission rationale dialog by filling the header, body, icon and actions slots of
 * DynamicDialog: a bold centred title, a centred description, a tinted vector icon and two stacked
 * options under a divider. The function keeps no state of its own. Closing the dialog or leaving
 * for settings takes effect only through what the caller does in onClose and onRedirectSettings.
 */
package com.beltetro.components.dialog.permission_dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.R
import com.beltetro.components.dialog.VerticalDialogOption
import com.beltetro.components.dialog.dynamic_dialog.DynamicDialog
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.AvenirFontFamily
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getTextSize

/**
 * Title and description default to empty strings, which render as empty Text. The title takes 90%
 * of the width and the description takes the full width. resIcon must name a vector drawable,
 * because it is loaded with ImageVector.vectorResource and drawn 80 dp square in lime green.
 */
@Composable
fun RationalePermissionDialog(
    onClose: () -> Unit,
    onRedirectSettings: () -> Unit,
    title: String = "",
    description: String = "",
    resIcon: Int = R.drawable.ic_camera_green
) {

    // Dismissing calls onClose, so it acts the same as Cancel.
    DynamicDialog(
        onClose = { onClose() },
        header = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(.9f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.DeepSeaBlue,
                    fontSize = getTextSize(TextSize.HEADLINE5),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AvenirFontFamily
                )
            )
        },
        body = {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(1f),
                style = TextStyle(
                    color = AppColors.RosewaterBlush,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = AvenirFontFamily,
                    textAlign = TextAlign.Center,
                )
            )
        },
        icon = {
            Icon(
                imageVector = ImageVector.vectorResource(resIcon),
                contentDescription = "Permission Icon",
                modifier = Modifier
                    .size(80.dp)
                    .aspectRatio(1f),
                tint = AppColors.LimeGreen
            )
        },
        actions = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The large spacer keeps the divider and the options apart from the body content
                // placed above this actions slot.
                VerticalSpacer(SpacerSize.LARGE)

                // A 1 dp full-width line separates the description from the stacked choices below
                // it.
                Divider(
                    modifier = Modifier.fillMaxWidth(1f),
                    thickness = 1.dp,
                    color = AppColors.LavenderBlue
                )

                // This option only calls onRedirectSettings and never calls onClose, so the caller
                // must hide the dialog itself if it should close when the user leaves for
                // settings.
                VerticalDialogOption(
                    text = "Go to Settings",
                    onClick = onRedirectSettings
                )

                // Cancel receives onClose directly, which is the same callback that dismissal
                // triggers.
                VerticalDialogOption(
                    text = "Cancel",

                    onClick = onClose
                )
            }
        }
    )//  Dialog
}
