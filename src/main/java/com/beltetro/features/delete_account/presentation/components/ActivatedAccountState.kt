/*
 * Renders the confirmation screen shown before an account deletion is requested: a warning icon
 * and three centred messages fill the upper part, and two full-width buttons sit at the bottom. It
 * keeps no logic of its own; it forwards taps to onYesClick or onCancelClick and reads only
 * isLoading from the passed DeleteAccountState, which it hands to the delete button alone.
 */
package com.beltetro.features.delete_account.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.delete_account.presentation.DeleteAccountState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * It remembers nothing, so what it shows changes only when the caller recomposes it with a new
 * uiState.
 */
@Composable
fun ActivatedAccountState(
    uiState: DeleteAccountState,
    onYesClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The outer column paints an opaque white rectangle over the whole available area.
    Column(
        Modifier
            .fillMaxSize()
            .background(color = Color.White, shape = RectangleShape)
    ) {
        // weight(1f) gives this column all the height left after the two buttons are measured.
        // That pins the buttons to the bottom and centres the messages in the space above them;
        // without it the buttons would sit directly under the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color.Unspecified draws the vector in its own colours instead of tinting it with the
            // current content colour.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_warning),
                contentDescription = "Warning icon",
                tint = Color.Unspecified
            )

            VerticalSpacer(SpacerSize.MEDIUM)

            // The headline uses 22sp and deepSeaBlue, while the two lines below use 14sp and
            // rosewaterBlush, so size and colour set the reading order.
            Text(
                text = "Are you sure you want to delete your account?",
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = avenirFontFamily,
                    textAlign = TextAlign.Center
                )
            )

            VerticalSpacer(SpacerSize.MEDIUM)

            Text(
                text = "Your details, including any units, will be permanently removed within the next 24 hours.",
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = avenirFontFamily,
                    textAlign = TextAlign.Center
                )
            )

            VerticalSpacer(SpacerSize.MEDIUM)

            // This is the only message set in FontWeight.Normal, so it stands out slightly from
            // the thin text above.
            Text(
                text = "If you change your mind, you can cancel this request before the deletion is complete.",
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }

        // Cancel uses the light style, with a white fill and midnightSky content. It takes neither
        // enabled nor isLoading, so its look does not change with uiState.
        HorizontalFilledButton(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth()
                .height(48.dp),
            onClick = { onCancelClick() },
            text = "NO, CANCEL",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            contentColor = AppColors.midnightSky,
            containerColor = Color.White
        )

        // The delete action uses the inverted, filled colours and is the only button given
        // uiState.isLoading. Its 30dp bottom padding keeps it off the screen edge.
        HorizontalFilledButton(
            modifier = Modifier
                .padding(bottom = 30.dp)
                .fillMaxWidth()
                .height(48.dp),
            onClick = { onYesClick() },
            text = "YES, DELETE",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            contentColor = Color.White,
            containerColor = AppColors.midnightSky,
            isLoading = uiState.isLoading
        )
    }
}
