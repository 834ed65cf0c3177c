/*
 * Renders the content of a bottom sheet where the user types special instructions and sends them.
 * The typed text lives only in local Compose state; the caller gets it through onSendClick when
 * SEND is pressed. Closing is handed to onCloseClick, so hiding the sheet is up to the caller. The
 * only thing read from uiState is isLoading, which drives both the button's enabled flag and its
 * loading display.
 */
package com.beltetro.components.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.textfield.TextAreaField
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * onSendClick receives the text exactly as typed, so it may be empty or only whitespace; nothing
 * here trims or checks it.
 */
@Composable
fun SendInstructionsBottomSheet(
    uiState: VisitorRegistrationState,
    onCloseClick: () -> Unit,
    onSendClick: (String) -> Unit
) {
    // Uses plain remember, so the text starts empty each time this composable enters composition
    // and is not kept across activity recreation.
    var instructions by remember { mutableStateOf("") }

    // imePadding comes after the fixed padding, so the keyboard inset is added on top of the 55dp
    // bottom padding and keeps the field and button above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 19.dp, top = 15.dp, end = 19.dp, bottom = 55.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag handle
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A 76dp-wide, 2dp-thick divider at half alpha, centred by the Box, acts as the drag
            // handle.
            Divider(
                modifier = Modifier
                    .width(76.dp)
                    .clip(RoundedCornerShape(10.dp)),
                thickness = 2.dp,
                color = AppColors.DeepSeaBlue.copy(alpha = 0.5f)
            )
        }

        Row(
            modifier = Modifier
                .padding(top = 22.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Send Instructions",
                style = TextStyle(
                    color = AppColors.RosewaterBlush,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = avenirFontFamily
                )
            )

            // Tapping the icon only calls onCloseClick; it does not clear the typed instructions.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier.clickable(onClick = onCloseClick),
                tint = Color.Gray
            )
        }

        // Each edit replaces instructions, which recomposes the field with the new value.
        TextAreaField(
            modifier = Modifier.fillMaxWidth(),
            label = "Special Instructions",
            value = instructions,
            onValueChange = { instructions = it },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            )
        )

        // When uiState.isLoading is true, enabled becomes false, so repeated taps cannot send
        // again. The disabled colours match the enabled ones, so the button does not dim and only
        // the loading display changes.
        HorizontalFilledButton(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .height(48.dp),
            onClick = { onSendClick(instructions) },
            enabled = !uiState.isLoading,
            text = "SEND",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            contentColor = Color.White,
            disabledContentColor = Color.White,
            containerColor = AppColors.MidnightSky,
            disabledContainerColor = AppColors.MidnightSky,
            isLoading = uiState.isLoading

        )
    }
}
