/*
 * Renders the registration user-details step as a scrolling column of text fields, a terms block,
 * a policy checkbox and a proceed button. Every field shows its value and error from
 * RegistrationState and reports edits only by sending a RegistrationAction through onAction, so
 * the screen keeps no form data of its own. As each field is laid out, it records its offset
 * within the scrolled content in a shared map. Its keyboard Next action then animates the scroll
 * to the following field's recorded offset and only afterwards moves focus down. The proceed
 * button sends one action with no arguments, so whatever handles it has to read the field values
 * from the same state the screen draws.
 */
package com.beltetro.features.registration.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.beltetro.R
import com.beltetro.components.annotated.AnnotatedTermsAndCondition
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.checkbox.CheckboxWithTextField
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.PasswordTextField2
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.components.textfield.PlainTextFieldWithIcon
import com.beltetro.ui.theme.SpacerSize

import kotlinx.coroutines.launch

/**
 * Stateless with respect to the form: each value shown comes from state, and a null field value is
 * drawn as an empty string. Typing only calls onAction, so the text on screen changes only after
 * the caller passes in an updated state.
 */
@Composable
fun RegistrationUserDetailsScreen(
    state: RegistrationState,
    onAction: (RegistrationAction) -> Unit
){
    // Shared by the startup effect and by every Next handler below, which use it to move focus
    // after scrolling.
    val focusManager = LocalFocusManager.current
    // This must be the same instance given to verticalScroll on the Column, or animateScrollTo
    // would move a scroll position that nothing on screen follows.
    val scrollState = rememberScrollState()
    // animateScrollTo is a suspend function and keyboard callbacks are not coroutines, so each
    // handler launches into this scope. The scope is tied to this composition, so a scroll still
    // in progress is cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    // Vertical position of each field, used to scroll the next field into view
    val targetPositions = remember { mutableStateMapOf<String, Float>() }
    // Root y of the scrolled content's top; a field's root y minus it is the field's offset in the
    // content, which animateScrollTo takes, whatever the current scroll.
    val contentTop = remember { mutableFloatStateOf(0f) }

    // The Unit key never changes, so this runs once when the screen first enters composition and
    // asks for focus to move forward from wherever it currently is.
    LaunchedEffect(Unit) {
        scope.launch {
            focusManager.moveFocus(FocusDirection.Next)
        }
    }

    // verticalScroll comes before onGloballyPositioned, so contentTop follows the content as it
    // scrolls. Example: with the content top at root y 200 and a field at 650, the offset is 450.
    // After scrolling 300 pixels the values are -100 and 350, and the offset is still 450.
    // Arrangement.spacedBy inserts a SMALL gap between every pair of children, so each
    // VerticalSpacer adds its height on top of those gaps.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .onGloballyPositioned { contentTop.floatValue = it.positionInRoot().y },
        verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
        horizontalAlignment = Alignment.Start
    ) {
        // Extra room above the first field, added to the column's own SMALL gap.
        VerticalSpacer(height = SpacerSize.MEDIUM)

        // Required field that capitalises each sentence. Each field stores its offset under a
        // string key, and the previous field's Next handler reads that same literal, so a misspelt
        // key makes the lookup null and sends the scroll to the top.
        PlainTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    targetPositions["firstname"] = coordinates.positionInRoot().y - contentTop.floatValue
                },
            label = stringResource(id = R.string.registration_first_name_label),
            value = state.userDetailsState.firstName.value ?: "",
            onValueChange = { value -> onAction(RegistrationAction.OnChangeFirstName(value))},
            isRequired = true,
            errorMessage = state.userDetailsState.firstName.errorMessage.asString(),
            isError = state.userDetailsState.firstName.hasError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    scope.launch {
                        // The offset is a Float in pixels and is truncated by toInt(), so
                        // 412.7f scrolls to 412. When the middle-name field has not been
                        // positioned yet, the null falls back to 0, which is the top of the scroll
                        // range.
                        val position = targetPositions["middleName"]
                        // The suspend call returns only when the animation ends, so focus moves
                        // after the middle-name field has been brought to the top of the viewport.
                        // A target beyond the scroll range stops at the end of the range.
                        scrollState.animateScrollTo(position?.toInt() ?:0)
                        // Down picks the focusable below the current one. The startup effect uses
                        // Next instead.
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                }
            )
        )

        // Optional field (isRequired false). The first-name handler reads its offset under
        // "middleName".
        PlainTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    targetPositions["middleName"] = coordinates.positionInRoot().y - contentTop.floatValue
                },
            label = stringResource(id = R.string.registration_middle_name_label),
            value = state.userDetailsState.middleName.value ?: "",
            onValueChange = { value -> onAction(RegistrationAction.OnChangeMiddleName(value))},
            isRequired = false,
            errorMessage = state.userDetailsState.middleName.errorMessage.asString(),
            isError = state.userDetailsState.middleName.hasError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    scope.launch {
                        // Reads the offset stored by the last-name field below, so this Next press
                        // brings that field to the top before focus reaches it.
                        val position = targetPositions["lastName"]
                        scrollState.animateScrollTo(position?.toInt() ?:0)
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                }
            )
        )

        // Required field. Its Next handler continues the chain to the username field.
        PlainTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    targetPositions["lastName"] = coordinates.positionInRoot().y - contentTop.floatValue
                },
            label = stringResource(id = R.string.registration_last_name_label),
            value = state.userDetailsState.lastName.value ?: "",
            onValueChange = { value -> onAction(RegistrationAction.OnChangeLastName(value))},
            isRequired = true,
            errorMessage = state.userDetailsState.lastName.errorMessage.asString(),
            isError = state.userDetailsState.lastName.hasError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    scope.launch {
                        // The username field is a PlainTextFieldWithIcon, but it still stores its
                        // offset under the key this line reads.
                        val position = targetPositions["username"]
                        scrollState.animateScrollTo(position?.toInt() ?:0)
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                }
            )
        )
        // This field type shows the error text as supportingText and takes no isRequired flag.
        // Default keyboard options apply apart from the Next action.
        PlainTextFieldWithIcon(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    targetPositions["username"] = coordinates.positionInRoot().y - contentTop.floatValue
                },
            label = stringResource(id = R.string.registration_username_label),
            placeholder = stringResource(id = R.string.registration_username_hint),
            value = state.userDetailsState.username.value ?: "",
            onValueChange = { value -> onAction(RegistrationAction.OnChangeUserName(value))},
            supportingText = state.userDetailsState.username.errorMessage.asString(),
            isError = state.userDetailsState.username.hasError,
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_user_name_logo),
                    contentDescription = stringResource(R.string.desc_username),
                    modifier = Modifier.height(24.dp)
                )
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    scope.launch {
                        // Reads the offset stored by the email field below.
                        val position = targetPositions["emailAddress"]
                        scrollState.animateScrollTo(position?.toInt() ?:0)
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                }
            )
        )

        // Unlike the mobile-number field, no keyboardType is set here, so the default keyboard is
        // used for email entry.
        PlainTextFieldWithIcon(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    targetPositions["emailAddress"] = coordinates.positionInRoot().y - contentTop.floatValue
                },
            label = stringResource(id = R.string.registration_email_address_label),
            placeholder = stringResource(id = R.string.registration_email_address_hint),
            value = state.userDetailsState.emailAddress.value ?: "",
            onValueChange = { value -> onAction(RegistrationAction.OnChangeEmailAddress(value))},
            supportingText = state.userDetailsState.emailAddress.errorMessage.asString(),
            isError = state.userDetailsState.emailAddress.hasError,
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_email_logo),
                    contentDescription = stringResource(R.string.desc_email_address),
                    modifier = Modifier.height(24.dp)
                )
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    scope.launch {
                        // Reads the offset stored by the mobile-number field below.
                        val position = targetPositions["mobileNumber"]
                        scrollState.animateScrollTo(position?.toInt() ?:0)
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                }
            )
        )

        // KeyboardType.Phone asks the input method for a phone-style keypad. The value still
        // arrives as a String through OnChangeMobileNumber.
        PlainTextFieldWithIcon(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    targetPositions["mobileNumber"] = coordinates.positionInRoot().y - contentTop.floatValue
                },
            label = stringResource(id = R.string.registration_mobile_number_label),
            placeholder = stringResource(id = R.string.registration_mobile_number_hint),
            value = state.userDetailsState.mobileNumber.value ?: "",
            onValueChange = { value -> onAction(RegistrationAction.OnChangeMobileNumber(value))},
            supportingText = state.userDetailsState.mobileNumber.errorMessage.asString(),
            isError = state.userDetailsState.mobileNumber.hasError,
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_mobile_number_logo),
                    contentDescription = stringResource(R.string.desc_mobile_number),
                    modifier = Modifier.height(24.dp)
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    scope.launch {
                        // The password offset is measured on the field itself, not on the LARGE
                        // spacer above it, so the scroll puts the field's top edge at the top of
                        // the viewport and the spacer scrolls out of view.
                        val position = targetPositions["password"]
                        scrollState.animateScrollTo(position?.toInt() ?:0)
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                }
            )
        )

        // Adds a LARGE gap, on top of the column gap, between the contact fields and the password
        // pair.
        VerticalSpacer(height = SpacerSize.LARGE)

        // Named arguments allow keyboardActions to come before keyboardOptions here. The
        // confirm-password field's offset is read by this field's Next handler.
        PasswordTextField2(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    targetPositions["password"] = coordinates.positionInRoot().y - contentTop.floatValue
                },
            label = stringResource(id = R.string.registration_password_label),
            placeholder = stringResource(R.string.registration_password_hint),
            value = state.userDetailsState.password.value ?: "",
            onValueChange = { value -> onAction(RegistrationAction.OnChangePassword(value))},
            errorMessage = state.userDetailsState.password.errorMessage.asString(),
            isError = state.userDetailsState.password.hasError,
            keyboardActions = KeyboardActions(
                onNext = {
                    scope.launch {
                        // Reads the offset stored by the confirm-password field below. This is the
                        // last scroll-and-focus step in the chain.
                        val position = targetPositions["confirmPassword"]
                        scrollState.animateScrollTo(position?.toInt() ?:0)
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                }
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            )
        )

        // Smaller gap so the two password fields sit closer together than the groups around them.
        VerticalSpacer(height = SpacerSize.EXTRA_SMALL)


        // Last field in the chain: it sets ImeAction.Done and passes no keyboardActions, so this
        // screen adds no scroll or focus move when it is submitted. It still records its offset so
        // the password field's handler can scroll to it.
        PasswordTextField2(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    targetPositions["confirmPassword"] = coordinates.positionInRoot().y - contentTop.floatValue
                },
            label = stringResource(id = R.string.registration_confirm_password_label),
            placeholder = stringResource(R.string.registration_confirm_password_hint),
            value = state.userDetailsState.confirmPassword.value ?: "",
            onValueChange = { value -> onAction(RegistrationAction.OnChangeConfirmPassword(value))},
            errorMessage = state.userDetailsState.confirmPassword.errorMessage.asString(),
            isError = state.userDetailsState.confirmPassword.hasError,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            )
        )

        // LARGE gap before the terms block, so the fields stand apart from the agreement section.
        VerticalSpacer(height = SpacerSize.LARGE)

        // Takes no state or callbacks from this screen, so nothing here reacts to it.
        AnnotatedTermsAndCondition()

        VerticalSpacer(height = SpacerSize.SMALL)

        // The checked value always comes from state. A tap only sends OnChangePolicyAgreement, so
        // the box appears to flip only after the caller supplies updated state.
        CheckboxWithTextField(
            modifier = Modifier,
            checked = state.userDetailsState.policyAgreement,
            onCheckedChange = { isChecked ->
                onAction(RegistrationAction.OnChangePolicyAgreement(isChecked))
            }
        )

        VerticalSpacer(height = SpacerSize.SMALL)

        // Kotlin's uppercase() does not depend on the device locale. Both enabled and isLoading
        // are read from state, so the screen never disables the button on its own while a check is
        // running.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.button_proceed_label).uppercase(),
            enabled = state.userDetailsState.isEnableToProceed,
            isLoading = state.isLoading,
            onClick = { onAction(RegistrationAction.OnCheckExistingEmailAndUsername) }
        )

        // Trailing gap so that, when scrolled to the end, the button does not sit flush against
        // the bottom of the viewport.
        VerticalSpacer(height = SpacerSize.LARGE)
    }
}
