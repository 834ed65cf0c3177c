/*
 * Maps a first-name state to a message, testing emptiness, then minimum length, then maximum
 * length; any other state, including a format failure or a valid state, gets the generic prompt.
 */
package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

fun FirstNameValidationState.asErrorUiText(): UiText{
    return if(!hasNotEmpty){
        UiText.DynamicString(value = "FirstName cannot be blank")
    }else if(!hasMinimumLength){
        UiText.DynamicString(value = "First Name should have a minimum length of 2 characters")
    }else if(!hasMaximumLength){
        UiText.DynamicString(value = "First name cannot exceed 50 characters.")
    } else{
        UiText.DynamicString(value = "Please enter a valid firstname")
    }
}
