/*
 * Renders the change-username form from a ChangeUsernameState and reports every user action back
 * through onEvent as a ChangeUsernameFormEvent. It holds no form data itself: the caller owns the
 * state and recomposes the screen when the state changes. One-off BaseUIEvent values arrive on a
 * separate Flow, and only errors among them are shown, as snackbars. When state.isSuccess becomes
 * true, a dialog appears over the form; confirming it sends a logout event and replaces the whole
 * back stack with the login route. System Back and the toolbar back arrow both pop one entry.
 */
package com.beltetro.features.change_username.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.SuccessDialogV2
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.features.merge_account.presentation.components.ImportantNotificationCard
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.colorSecondary
import com.beltetro.ui.theme.getTextSize

import kotlinx.coroutines.flow.Flow

import java.util.Locale

/**
 * The field text, error flags, button enablement and loading flag are all read from state, so
 * validation and submission happen wherever onEvent is handled.
 */
@Composable
fun ChangeUsernameScreen(
    navController: NavController,
    state: ChangeUsernameState,
    onEvent: (ChangeUsernameFormEvent) -> Unit,
    eventChannel: Flow<BaseUIEvent>
) {
    // remember keeps one SnackbarHostState across recompositions; without it, each recomposition
    // would make a new host, and the container would drop snackbars that are queued or showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on eventChannel, collection starts once when the screen enters composition and
    // restarts only if a different Flow instance is passed in; it is cancelled when the screen
    // leaves composition.
    LaunchedEffect(eventChannel) {
        eventChannel.collect { event ->
            when (event) {
                is BaseUIEvent.Error -> {
                    // showSnackbar suspends until the snackbar is dismissed, so the next event is
                    // not handled until then; an Error with a null message shows nothing.
                    event.message?.let { snackbarHostState.showSnackbar(message = it) }
                }
                // Success needs no action here because the success dialog is driven by
                // state.isSuccess instead.
                BaseUIEvent.Success -> {}
            }
        }
    }
    // The system Back gesture and the toolbar arrow both go through handleBack, so the two paths
    // always behave the same way.
    BackHandler { handleBack(navController) }
    ServiceContainer(
        title = "Change Username",
        onBackPress = { handleBack(navController) },
        snackBarHostState = snackbarHostState
    ) {
        // verticalScroll lets the content scroll when it is taller than the space left, for
        // example on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .systemBarsPadding()
        ) {
            ImportantNotificationCard(
                subtitleTextBody = "We will be migrating your email accounts into one username as part of improving your app experience"
            )
            Box(
                modifier = Modifier.padding(vertical = 16.dp)
            ) {
                // Both styled spans sit in one Text, so the sentence wraps as a single paragraph
                // while switching colour and weight halfway through.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = getTextSize(TextSize.BODY2),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = avenirFontFamily,
                            )
                        ) { append("All of your email accounts will be linked to your username") }
                        // Without this space, the last word of the first span would run into the
                        // first word of the second.
                        append(" ")
                        withStyle(
                            SpanStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = getTextSize(TextSize.BODY2),
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily
                            )
                        ) {
                            append("for a more personalized experience.\nWe've got everything covered during this transition")
                        }
                    },
                )
            }
            Box(modifier = Modifier.padding(vertical = 16.dp)) {
                // SpaceEvenly puts equal gaps before, between and after the three items: the email
                // label, the arrow and the username label.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Email",
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = getTextSize(TextSize.SUBTITLE1),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = avenirFontFamily,
                            ),
                        )
                        Text(
                            text = "Account/s",
                            style = TextStyle(
                                color = AppColors.rosewaterBlush,
                                fontSize = getTextSize(TextSize.SUBTITLE1),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = avenirFontFamily
                            )
                        )
                    }
                    Image(painter = painterResource(
                        id = R.drawable.ic_two_way_arrow
                    ), contentDescription = "Change Username Image")
                    Text(
                        text = "Username",
                        style = TextStyle(
                            color = colorSecondary,
                            fontSize = getTextSize(TextSize.SUBTITLE1),
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = avenirFontFamily,
                        ),
                    )
                }
            }
            // A null username is shown as an empty field. Each keystroke is sent as
            // UsernameChange, and the field then shows whatever the state holds, so the state
            // owner controls the text. The six-character placeholder is only a hint; the length is
            // not checked here.
            PlainTextField(
               modifier = Modifier.fillMaxWidth(),
               label = "Username",
               placeholder = "At least 6 characters",
               value = state.username.orEmpty(),
               onValueChange = { onEvent(ChangeUsernameFormEvent.UsernameChange(it)) },
               singleLine = true,
               isError = state.usernameHasError,
               errorMessage = state.usernameErrorMessage,
               keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
            VerticalSpacer(height = SpacerSize.SMALL)
            PrimaryButton(modifier = Modifier.fillMaxWidth(),
                text = "Change Username".uppercase(Locale.getDefault()),
                onClick = {
                    onEvent(ChangeUsernameFormEvent.SubmitChangeUsernameForm)
                },
                enabled = state.isChangeUsernameEnabled,
                isLoading = state.isLoading,
            )
            VerticalSpacer(height = SpacerSize.SMALL)
            Text(
                text = "You will be logged out after successfully\nchanging username",
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Medium,
                    fontFamily = avenirFontFamily
                )
            )
        }
    }
    // The dialog is placed outside ServiceContainer so it overlays the whole screen. It stays
    // visible for as long as isSuccess remains true.
    if(state.isSuccess){
        SuccessDialogV2(
            title = "Username Update Successful",
            description = "Your account will automatically be logged out after username update. Log in again using your new username.",
            onSubmit = {
                onEvent(ChangeUsernameFormEvent.LogoutUserState)
                // Clearing the whole back stack keeps Back on the login screen from returning to
                // the signed-in screens.
                navController.navigate(LoginScreenRoute(isLogout = true)) {
                    // Popping up to the graph's own id with inclusive = true removes every entry,
                    // including the start destination, so the login route becomes the only entry.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        )
    }
}
/**
 * The Boolean that popBackStack returns is ignored, so when there is no entry left to pop, Back
 * does nothing further here.
 */
private fun handleBack(navController: NavController){
    navController.popBackStack()
}
