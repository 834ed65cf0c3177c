/*
 * Maps a confirm-password state to one message: the blank-input text comes first; otherwise the
 * mismatch text is returned, even for a valid state.
 */
package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

fun ConfirmPasswordValidationState.asErrorUiText(): UiText{
    return if(!hasNotEmpty){
        UiText.DynamicString(value = "Password and Confirm Password cannot be blank")
    }else{
        UiText.DynamicString(value = "Password and Confirm Password do not match")
    }
}
