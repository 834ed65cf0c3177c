/*
 * Shows a success message through DynamicDialog by filling its header, body, icon and actions
 * slots. The slots hold a bold centered title, a centered description, and a divider above an
 * uppercase text button. The one onSubmit callback is passed both as the dialog's onClose and as
 * the button's click, so the caller cannot tell closing apart from confirming. Compared with
 * SuccessDialog, it takes no modifier, icon or button label.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.components.button.HorizontalTextButton
import com.beltetro.components.dialog.dynamic_dialog.DynamicDialog
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

/**
 * Every color, size and the button label are fixed inside this function, so changing any of them
 * means editing it here.
 */
@Composable
fun SuccessDialogV2(
    title: String,
    description: String,
    onSubmit: () -> Unit
) {
    // Unlike SuccessDialog's message, the description is always rendered, even when empty. The
    // icon slot is left empty, so the dialog shows no icon.

    return DynamicDialog(
        onClose = onSubmit,
        header = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.HEADLINE5),
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                ),
                textAlign = TextAlign.Center
            )
        },
        body = {
            Text(
                text = description,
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
        icon = {},
        actions = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The gap between the body and the divider comes from SpacerSize.LARGE rather than
                // from a literal dp value as in SuccessDialog.
                VerticalSpacer(SpacerSize.LARGE)

                // The divider color comes from the theme's lavenderBlue, where SuccessDialog uses
                // a literal color value.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = AppColors.lavenderBlue
                )

                // "Done".uppercase() yields "DONE". Kotlin's uppercase() without arguments uses
                // the invariant locale, so the label does not change with the device language.
                HorizontalTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubmit,
                    text = "Done".uppercase(),
                    contentColor = AppColors.midnightSky

                )
            }

        }
    )
}
