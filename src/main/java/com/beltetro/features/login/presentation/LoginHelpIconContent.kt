/*
 * Renders a tinted help icon in the trailing slot of a text field. Tapping it sets a caller-owned
 * flag to true so the caller can show a login help dialog. The click handler only ever sets the
 * flag to true; nothing here clears it.
 */
package com.beltetro.features.login.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.beltetro.R
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.RippleRadiusSize
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getRippleRadius

internal class LoginHelpIconContent(
    private val showLoginHelpDialog: MutableState<Boolean>
) {
    companion object {
        private fun showLoginHelp(showLoginHelpDialog: MutableState<Boolean>) {
            showLoginHelpDialog.value = true
        }
    }

    @Composable
    operator fun invoke() {
        DefaultTextFieldDefaults.TrailingTextFieldVectorIcon(
            modifier = Modifier.padding(end = getPaddingSize(PaddingSize.MEDIUM)).clickable(
                interactionSource = remember { MutableInteractionSource() }, indication = ripple(
                    bounded = false, radius = (getRippleRadius(
                        RippleRadiusSize.MEDIUM
                    ))
                )
            ) {
                showLoginHelp(showLoginHelpDialog)
            },
            id = R.drawable.ic_blue_help,
            tint = Color(0xFF1366B8)
        )
    }
}
