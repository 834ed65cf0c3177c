/*
 * Shows the screen for a pending account registration: a clock image, a title and two centered
 * notices, then a DONE button at the bottom. The screen draws nothing from the state except the
 * button's action, which reads only the community residence form URL. Tapping the button is the
 * only way this screen calls the navigation callback.
 */
package com.beltetro.features.registration.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AvenirFontFamily
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getTextSize

/**
 * The screen keeps no state of its own, so it redraws only when the caller passes a new state or
 * callback.
 */
@Composable
fun RegistrationSuccessDetailsScreen(
    state: RegistrationState,
    onNavigationAction: (RegistrationNavigationAction) -> Unit
) {
    // The outer column sets only top and bottom padding (150dp and 50dp), so its width and side
    // padding come from the caller.
    Column(
        modifier = Modifier.padding(top = 150.dp, bottom = 50.dp),
    ) {
        // The weight of 1f gives this column all the height left after the spacers and button are
        // measured. This pushes the button to the bottom, while Arrangement.Top keeps the text
        // near the top.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon
            Image(
                painter = painterResource(id = R.drawable.ic_clock),
                contentDescription = "Pending Clock",
                contentScale = ContentScale.Crop
            )

            // Each MEDIUM spacer sets an even gap between the icon and the three text blocks.
            VerticalSpacer(SpacerSize.MEDIUM)

            // Title
            Text(
                modifier = Modifier.width(250.dp),
                text = "Account Registration Pending",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = getTextSize(TextSize.HEADLINE5),
                    fontFamily = AvenirFontFamily,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // The title is 250dp wide, narrower than the 350dp of the body and footer, so a long
            // title wraps onto more lines.
            VerticalSpacer(SpacerSize.MEDIUM)

            // Body
            Text(
                modifier = Modifier.width(350.dp),
                text = "Please wait for confirmation from your Property Management Office. You will receive an email when your application is approved",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = getTextSize(TextSize.BODY2),
                    fontFamily = AvenirFontFamily,
                    fontWeight = FontWeight.Medium
                )
            )

            VerticalSpacer(SpacerSize.MEDIUM)

            // Footer
            Text(
                modifier = Modifier.width(350.dp),
                text = "For Follow-up on your account status, please consult your Property Management Office",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = getTextSize(TextSize.BODY2),
                    fontFamily = AvenirFontFamily,
                    fontWeight = FontWeight.Light
                )
            )
        }

        // This gap separates the weighted content column from the button below it.
        VerticalSpacer(SpacerSize.MEDIUM)

        // A null form URL becomes an empty string, so the redirect action is sent on every tap,
        // even when the state has no URL.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(1f),
            text = "DONE",
            onClick = {
                onNavigationAction(
                    RegistrationNavigationAction.OnRedirectToCommunityResidenceForm(
                        state.communityResidenceFormUrl ?: ""
                    )
                )
            }
        )

        // This spacer adds a LARGE gap below the button, on top of the outer column's 50dp bottom
        // padding.
        VerticalSpacer(SpacerSize.LARGE)
    }
}
