/*
 * Renders the screen shown once a deletion request already exists. It reuses the centred warning
 * layout, worded as a notice that the account will be removed within 24 hours, above a single
 * button that withdraws the request. It reads only isLoading from DeleteAccountState and forwards
 * the tap to onCancelClick; whatever happens after that is up to the caller.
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
 * There is no confirm callback, because withdrawing the request is the only action this screen
 * offers.
 */
@Composable
fun DeactivatedAccountState(
    uiState: DeleteAccountState,
    onCancelClick: () -> Unit
) {
    // A full-size white background keeps the screen opaque whatever is drawn behind it.
    Column(
        Modifier
            .fillMaxSize()
            .background(color = Color.White, shape = RectangleShape)
    ) {
        // weight(1f) hands this column the height left after the button and its padding are
        // measured. That keeps the button at the bottom and the messages vertically centred above
        // it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color.Unspecified keeps the vector's own colours rather than applying the content
            // colour as a tint.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_warning),
                contentDescription = "Warning icon",
                tint = Color.Unspecified
            )

            VerticalSpacer(SpacerSize.MEDIUM)

            // The headline states the outcome instead of asking a question; the two 14sp lines
            // below add the detail.
            Text(
                text = "Your account will be deleted within the next 24 hours",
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
                text = "You've requested to delete your account, including any units",
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = avenirFontFamily,
                    textAlign = TextAlign.Center
                )
            )

            VerticalSpacer(SpacerSize.MEDIUM)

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

        // enabled is false whenever uiState.isLoading is true, and the same flag is also passed as
        // isLoading. The 80dp bottom padding lifts this lone button well above the screen edge.
        HorizontalFilledButton(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 80.dp)
                .fillMaxWidth()
                .height(48.dp),
            onClick = { onCancelClick() },
            enabled = !uiState.isLoading,
            text = "CANCEL ACCOUNT DELETION",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            contentColor = AppColors.midnightSky,
            containerColor = Color.White,
            isLoading = uiState.isLoading
        )
    }
}
