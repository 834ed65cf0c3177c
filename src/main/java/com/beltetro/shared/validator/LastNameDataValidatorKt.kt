/*
 * Maps a last-name state to a message in the order blank, too short, too long; a format failure
 * and a valid state both fall through to the generic prompt.
 */
package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

fun LastNameValidationState.asErrorUiText(): UiText{
    return if(!hasNotEmpty){
        UiText.DynamicString(value = "Last Name cannot be blank")
    }else if(!hasMinimumLength){
        UiText.DynamicString(value = "Last Name  should have a minimum length of 2 characters")
    }else if(!hasMaximumLength){
        UiText.DynamicString(value = "Last Name cannot exceed 50 characters.")
    } else{
        UiText.DynamicString(value = "Please enter a valid Lastname ")
    }
}
