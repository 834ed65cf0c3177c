/*
 * Builds a cancel-confirmation dialog by filling DynamicDialog's header, body, icon and actions
 * slots with a centered title, a centered description, a warning icon and a row of two buttons.
 * Backing out takes one path: both the dialog's own close callback and the Cancel button call
 * onCancel. Only the Yes button calls onProceed. CancelDialog keeps no state of its own, so the
 * caller owns what happens after either callback.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
 * Use to display a dialog for cancel confirmation
 */
@Composable
fun CancelDialog(
    title: String,
    description: String,
    onCancel: () -> Unit,
    onProceed: () -> Unit
){
    // Whatever close action DynamicDialog reports is sent to onCancel, so closing the dialog
    // without pressing a button reaches the caller the same way as pressing Cancel.
    DynamicDialog(
        onClose = onCancel,
        header = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(0.9f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.HEADLINE5),
                    fontWeight = FontWeight.Thin,
                    fontFamily = avenirFontFamily
                )
            )
        },
        body = {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(1f),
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
                imageVector = ImageVector.vectorResource(R.drawable.ic_warning),
                contentDescription = "Warning Icon",
                modifier = Modifier
                    .size(80.dp)
                    .aspectRatio(1f),
                tint = Color.Unspecified
            )
        },
        actions = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ){
                // Puts a LARGE gap between the content above and the divider that sets off the
                // button row.
                VerticalSpacer(SpacerSize.LARGE)
                // A 1dp full-width line that visually separates the actions from the rest of the
                // dialog.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1f),
                    thickness = 1.dp,
                    color = AppColors.lavenderBlue
                )
                // Both buttons use weight(1f), so the row is split into two equal halves whatever
                // their label lengths. For example, "CANCEL" and "YES" each get 50% of the width.
                Row(modifier = Modifier.fillMaxWidth(1f)){
                    // uppercase() without a locale argument is locale-independent, so the label is
                    // always "CANCEL" and the Yes button's label is always "YES".
                    HorizontalTextButton(
                        onClick = onCancel,
                        text = "Cancel".uppercase(),
                        contentColor = AppColors.darkRed,
                        modifier = Modifier.weight(1f)
                    )

                    // This is the only place onProceed is wired, so confirming needs an explicit
                    // tap here.
                    HorizontalTextButton(
                        onClick = onProceed,
                        text = "Yes".uppercase(),
                        contentColor = AppColors.midnightSky,

                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    )
}
