/*
 * Maps a username state to one message by testing the flags in order: empty, then minimum length,
 * then maximum length. The format message covers every other case, including a fully valid state.
 */
@file:JvmName("UserNameDataValidatorKt")

package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

fun UsernameValidationState.asErrorUiText(): UiText{
    return if(!hasNotEmpty) {
        UiText.DynamicString("Username cannot be blank")

    }else if(!hasMinimumLength) {
        UiText.DynamicString("Username should have a minimum length of 6 characters")

    }else if(!hasMaximumLength) {
        UiText.DynamicString("Username cannot exceed 16 characters.")

    }else {
        UiText.DynamicString("Username is invalid. Must not have any of the following (@, #, \$, %, etc.)")
    }
}
