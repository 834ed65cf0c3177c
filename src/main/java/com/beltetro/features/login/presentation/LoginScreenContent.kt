/*
 * Renders the login screen as one vertically scrolling column: a logo area sized from the
 * available height, an email and password form, a forgot-password link, a login button and a
 * create-account section. The class owns no state; it writes field text, dialog flags and measured
 * heights into the MutableState holders it is given, reads errors and the loading flag from
 * LoginState, and reports user intent by calling onAction with LoginAction values. Content must be
 * called inside a BoxWithConstraintsScope, because the logo area's height comes from that scope's
 * maxHeight.
 */
package com.beltetro.features.login.presentation

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.dialog.DialogWithTwoButton
import com.beltetro.components.textfield.PasswordTextField2
import com.beltetro.components.textfield.PlainTextFieldWithIcon
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.shared.routes.ForgotPasswordScreenRoute
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * Every mutable value lives in a holder passed in by the caller. Writes made here, such as typed
 * text or measured heights, are therefore visible to whoever owns the holders, and they last only
 * as long as the caller keeps them.
 */
class LoginScreenContent(
    private val scrollState: ScrollState,
    private val showDialog: MutableState<Boolean>,
    private val selectedOptionPosition: MutableIntState,
    private val navController: NavController,
    private val density: Density,
    private val logoContainerHeight: MutableState<Dp>,
    private val formContainerHeight: MutableState<Dp>,
    private val state: LoginState,
    private val onAction: (LoginAction) -> Unit,
    private val email: MutableState<String>,
    private val showLoginHelpDialog: MutableState<Boolean>,
    private val password: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val context: Context
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The dialog is composed only while showDialog is true. Dismissing it sets the flag back
        // to false, and the create-account button at the bottom sets it to true. The selection
        // content and the action buttons both receive the same selectedOptionPosition holder, so
        // the option picked in one is what the other acts on.
        if (showDialog.value) {
            DialogWithTwoButton(
                containerColor = Color.White,
                shape = RoundedCornerShape(12.dp),
                contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp),
                onDismissRequest = { showDialog.value = false },
                title = { selectOptionsText() },
                content = { SelectionContent(selectedOptionPosition)() },
                actions = {
                    ActionButtonsContent(
                        showDialog, selectedOptionPosition, navController
                    )()
                })
        }

        // Available height of the surrounding box
        val maxHeight = maxHeight

        // Inside verticalScroll the children get unbounded height, so they cannot fill the screen
        // by themselves. That is why maxHeight is captured beforehand. safeDrawingPadding keeps
        // the content clear of system bars and cutouts.
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier
                .safeDrawingPadding()
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The logo area is half the available height minus 50dp; for example, a maxHeight of
            // 800dp gives 350dp. After each layout pass its measured pixel height is converted to
            // dp with the supplied density and stored in logoContainerHeight. For example, 962px
            // at a density of 2.75 gives about 349.8dp. The padding is horizontal only, so the
            // stored value equals the box height.
            Box(contentAlignment = Alignment.Center, modifier = Modifier
                .fillMaxWidth()
                .height(maxHeight / 2 - 50.dp)
                .padding(horizontal = 20.dp)
                .onGloballyPositioned { coordinates ->
                    logoContainerHeight.value = with(density) { coordinates.size.height.toDp() }
                }
            ) {
                // The image fills the width at a fixed 82dp height. FillBounds stretches the image
                // to those bounds without keeping its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.communitieslogo),
                    contentDescription = stringResource(id = R.string.communities_logo_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(82.dp),
                    contentScale = ContentScale.FillBounds
                )
            }

            // The form column wraps its content, and its measured height is stored in
            // formContainerHeight using the same pixel-to-dp conversion. End alignment places
            // narrower children, such as the forgot-password text, at the right edge.
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 29.dp)
                    .onGloballyPositioned { coordinates ->
                        formContainerHeight.value = with(density) { coordinates.size.height.toDp() }
                    }
            ) {
                // The field shows email.value, so the text is owned by the holder and not by
                // LoginState. Each change updates the holder first, then reports EmailChanged. A
                // non-null emailError both marks the field as an error and becomes its supporting
                // text.
                PlainTextFieldWithIcon(modifier = Modifier
                    .fillMaxWidth().testTag("EmailTextField"),
                    label = stringResource(id = R.string.login_username_hint),
                    value = email.value,
                    onValueChange = { value ->
                        email.value = value
                        onAction(LoginAction.EmailChanged(value))
                    },
                    isError = state.emailError != null,
                    trailingIcon = { LoginHelpIconContent(showLoginHelpDialog)() },
                    leadingIcon = { usernameIcon() },
                    supportingText = state.emailError,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )

                Spacer(modifier = Modifier.height(5.dp))

                // This field works the same way as the email field: the holder keeps the text,
                // PasswordChanged reports each change, and passwordError drives both the error
                // flag and the message.
                PasswordTextField2(modifier = Modifier.fillMaxWidth().testTag("PasswordTextField"),
                    label = stringResource(id = R.string.login_password_hint),
                    errorMessage = state.passwordError,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    value = password.value,
                    onValueChange = { value ->
                        password.value = value
                        onAction(LoginAction.PasswordChanged(value))
                    },
                    isError = state.passwordError != null,
                )

                Spacer(modifier = Modifier.height(15.dp))

                // remember keeps the same interaction source across recompositions. Passing a null
                // indication means the tap shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Text(text = stringResource(id = R.string.forgot_password),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.tertiary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    ),
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource, indication = null
                    ) {
                        // Taps on the link are ignored while a login request is in progress, so
                        // navigation to the forgot-password route happens only when isLoading is
                        // false.
                        if (!state.isLoading) {
                            navController.navigate(ForgotPasswordScreenRoute)
                        }
                    })

                Spacer(modifier = Modifier.height(30.dp))

                // On click, the keyboard is hidden and focus is cleared before anything is
                // dispatched. AuthenticateUser is then sent with the current holder values, not
                // the values in LoginState. The button performs no checks of its own, so empty
                // fields are sent as they are. The disabled colours match the enabled ones, so the
                // button looks the same while isLoading is set.
                HorizontalFilledButton(modifier = Modifier.fillMaxWidth().height(48.dp).testTag("LoginButton"),
                    text = stringResource(id = R.string.login),
                    cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                    onClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus(false)
                        // Credentials are sent together with the device's Android ID
                        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        onAction(LoginAction.AuthenticateUser(email.value, password.value, deviceId))
                    },
                    arrangement = ButtonArrangement.CENTER,
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = Color.White,
                    disabledContainerColor = MaterialTheme.colorScheme.primary,
                    disabledContentColor = Color.White,
                    isLoading = state.isLoading,
                )
            }

            // The fixed 70dp gap can push the sign-up section below the visible area on short
            // screens, where it is reached by scrolling.
            Spacer(modifier = Modifier.height(70.dp))

            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 29.dp
                    )
            ) {
                Text(
                    text = stringResource(id = R.string.new_to_dmci_community),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.tertiary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )

                Spacer(modifier = Modifier.height(9.dp))

                // Setting showDialog to true recomposes Content, and the option dialog at the top
                // is then shown.
                HorizontalFilledButton(modifier = Modifier.fillMaxWidth().height(48.dp),
                    text = stringResource(id = R.string.create_a_new_account),
                    icon = ImageVector.vectorResource(R.drawable.ic_user),
                    cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                    arrangement = ButtonArrangement.CENTER,
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = Color.White,
                    disabledContainerColor = MaterialTheme.colorScheme.primaryContainer,
                    disabledContentColor = Color.White,
                    onClick = { showDialog.value = true })
            }
        }
    }
}
