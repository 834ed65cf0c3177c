/*
 * Renders an emergency-call dialog from an EmergencyState and reports the user's taps as
 * EmergencyAction values. EmergencyDialogScreenRoot collects the view model's emergencyState flow
 * and sends each EmergencyEvent to the onError or onSuccess callback. It passes model::onAction
 * down, so EmergencyDialogScreen only reads state and calls lambdas and never touches the view
 * model itself. Inside the dialog, the centred label is the start control: while the timer is off
 * it shows a call prompt and sends OnInitTimer when tapped, and once isTimerEnabled is true it
 * shows timeLeft. The cancel button both asks the host to close the dialog and sends
 * OnCancelTimer.
 */
package com.beltetro.features.emergency.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.dialog.DefaultDialog
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getTextSize

/**
 * Everything it shows comes from state and its only outputs are the two lambdas, so a preview can
 * drive it with any EmergencyState.
 */
@Composable
fun EmergencyDialogScreen(
    state: EmergencyState,
    onAction: (EmergencyAction) -> Unit,
    onDismiss: () -> Unit,
) {
    // Outside dismissal is ignored; the dialog closes through the cancel button.
    DefaultDialog(
        onDismissRequest = {}
    ) {
        Card(
            shape = RoundedCornerShape(getCornerRadius(CornerRadiusSize.MEDIUM)),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // The column is a fixed 400dp square. The title, divider and button keep their natural
            // heights, and the Box's weight of 1 gives the image area whatever height remains.
            Column(
                modifier = Modifier.size(400.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer(SpacerSize.MEDIUM)
                Text(
                    text = "Call your PMO",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = getTextSize(TextSize.SUBTITLE1),
                        fontWeight = FontWeight.Thin,
                        fontFamily = avenirFontFamily
                    ),
                    textAlign = TextAlign.Center
                )

                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // Crop fills the whole weighted box and trims the image's edges when its
                    // aspect ratio differs from the box.
                    Image(
                        painter = painterResource(id = R.drawable.img_emergency_background),
                        contentDescription = "background image",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // While the timer runs, the timeLeft string replaces the prompt, and the
                    // larger HEADLINE2 size chosen below goes with it.
                    val text = if (state.isTimerEnabled) {
                          state.timeLeft
                    } else
                        "Call\nFor Help"

                    val textSize = if (state.isTimerEnabled) {
                        TextSize.HEADLINE2
                    } else
                        TextSize.HEADLINE4

                    Text(
                        text = text,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable(
                                interactionSource = remember {
                                    // remember keeps one interaction source across recompositions,
                                    // so each change of timeLeft does not replace the ripple's
                                    // source.
                                    MutableInteractionSource()
                                },
                                indication = ripple(bounded = false, radius = 100.dp),

                                onClick = {
                                    if (!state.isTimerEnabled) {
                                        println("isTimerEnabled from ui")
                                        // This line is reached only while isTimerEnabled is false,
                                        // so a tap during a running countdown sends nothing and
                                        // cannot start the timer a second time.
                                        onAction(EmergencyAction.OnInitTimer)
                                    }
                                }),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = getTextSize(textSize),
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = avenirFontFamily
                        ),
                        textAlign = TextAlign.Center

                    )
                }

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFFE5EFF7)
                )
                // onDismiss runs first and OnCancelTimer is sent after it. Both happen on every
                // press, even when no timer was started.
                HorizontalFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onDismiss()
                        onAction(EmergencyAction.OnCancelTimer)
                    },
                    text = "CANCEL",
                    cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                    contentColor = Color.White,
                    containerColor = AppColors.midnightSky,

                    )
            }
        }
    }
}


/**
 * It uses EmergencyState defaults and no-op callbacks, so taps in the preview change nothing.
 */
@Preview
@Composable
fun EmergencyDialogScreenPreview() {
    EmergencyDialogScreen(
        state = EmergencyState(),
        onAction = {},
        onDismiss = {}
    )
}


@Composable
fun EmergencyDialogScreenRoot(
    model: EmergencyViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    // The context is read during composition because the Error branch needs it to turn event.error
    // into a display string with asString.
    val context = LocalContext.current
    // The flow is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the dialog.
    val state by model.emergencyState.collectAsStateWithLifecycle()
    // Events go to the host through callbacks instead of into state: an Error gives a resolved
    // message string, and a Success passes its message on unchanged.
    ObserveAsEvents(model.emergencyEvent) { event ->
        when (event) {
            is EmergencyEvent.Error -> onError(event.error.asString(context))
            is EmergencyEvent.Success -> onSuccess(event.message)
        }
    }
    // The host's onDismiss is passed through unchanged, so closing the dialog stays the caller's
    // job while timer actions go to the view model.
    EmergencyDialogScreen(
        state = state,
        onAction = model::onAction,
        onDismiss = onDismiss
    )

}
