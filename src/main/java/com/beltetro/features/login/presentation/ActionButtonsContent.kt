/*
 * Draws the CANCEL and PROCEED footer of an option dialog: a divider above a row of two
 * equal-width buttons split by a vertical divider. Both buttons work on the dialog visibility and
 * the selected position, which the caller owns and shares with the option list; -1 means nothing
 * is picked. CANCEL closes the dialog and clears the pick. PROCEED stays disabled until a position
 * is picked, then closes the dialog, navigates to registration for that position's user type, and
 * clears the pick.
 */
package com.beltetro.features.login.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.enums.UserType
import com.beltetro.shared.routes.RegistrationScreenRoute
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

internal class ActionButtonsContent(
    private val showDialog: MutableState<Boolean>,
    private val selectedOptionPosition: MutableIntState,
    private val navController: NavController
) {
    companion object {
        /**
         * Shared by CANCEL so that closing always happens together with clearing the pick.
         */
        private fun dismissDialog(
            showDialog: MutableState<Boolean>,
            selectedOptionPosition: MutableIntState
        ) {
            showDialog.value = false
            // Clearing to -1 makes the dialog reopen with nothing selected and PROCEED disabled.
            selectedOptionPosition.intValue = -1
        }
    }

    @Composable
    operator fun invoke() {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFE5EFF7)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            HorizontalFilledButton(
                modifier = Modifier.weight(1f),
                text = "CANCEL",
                arrangement = ButtonArrangement.CENTER,
                cornerRadius = getCornerRadius(CornerRadiusSize.NONE),
                containerColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.error,
                onClick = {
                    dismissDialog(showDialog, selectedOptionPosition)
                }
            )
            VerticalDivider(
                modifier = Modifier.height(48.dp),
                thickness = 1.dp,
                color = Color(0xFFE5EFF7)
            )
            HorizontalFilledButton(
                modifier = Modifier.weight(1f),
                text = "PROCEED",
                arrangement = ButtonArrangement.CENTER,
                cornerRadius = getCornerRadius(CornerRadiusSize.NONE),
                containerColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.primary,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = MaterialTheme.colorScheme.tertiary,
                enabled = selectedOptionPosition.intValue != -1,
                onClick = {
                    showDialog.value = false
                    navController.navigate(RegistrationScreenRoute(UserType.getUserType(selectedOptionPosition.intValue)))
                    selectedOptionPosition.intValue = -1
                }
            )
        }
    }
}
