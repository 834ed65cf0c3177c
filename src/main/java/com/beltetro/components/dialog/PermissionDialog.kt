/*
 * Renders a permission-rationale dialog with an icon, a title and a description, then a divider
 * and one full-width button. The description comes from the caller's PermissionTextProvider,
 * chosen by isPermanentlyDeclined. The same flag also decides which callback the button fires. The
 * whole layout is handed to DefaultDialog as its content, and onContinueClick is also used as the
 * dismiss handler.
 */
package com.beltetro.components.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
fun PermissionDialog(
    isPermanentlyDeclined: Boolean,
    onContinueClick: () -> Unit,
    onGoToAppSettingsClick: () -> Unit,
    icon: @Composable () -> Unit,
    title: String,
    permissionTextProvider: PermissionTextProvider,
    modifier: Modifier = Modifier
) {
    // Dismissing the dialog always calls onContinueClick, even when isPermanentlyDeclined is true,
    // so only the button can lead to the app settings callback.
    DefaultDialog(
        onDismissRequest = onContinueClick,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The caller's modifier styles only this inner block of icon and texts; the outer
                // column, divider and button keep full width whatever modifier is passed.
                Column(
                    modifier = modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    icon()
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        text = title,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = AppColors.deepSeaBlue
                        )
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The flag passed here also picks the button action below, so the description
                    // and the action always agree on the declined state.
                    Text(
                        text = permissionTextProvider.getDescription(isPermanentlyDeclined),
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

                Spacer(modifier = Modifier.height(24.dp))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color =  Color(0xFFE5EFF7)
                )
                // The label reads CONTINUE in both states; when isPermanentlyDeclined is true the
                // click calls onGoToAppSettingsClick instead of onContinueClick.
                HorizontalFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick =
                    { if (isPermanentlyDeclined) onGoToAppSettingsClick() else onContinueClick() },
                    text = "CONTINUE",
                    cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                    contentColor = Color.White,
                    containerColor = AppColors.midnightSky
                )
            }
        }
    )
}
