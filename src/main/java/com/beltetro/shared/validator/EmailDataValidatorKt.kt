/*
 * Picks a localized email error: the empty-input error first, then the invalid error for any other
 * failing state; a valid state yields a DynamicString with empty text.
 */
package com.beltetro.shared.validator

import com.beltetro.R
import com.beltetro.core.ui.UiText

fun EmailValidationState.asErrorUiText(): UiText{
    return if(!hasNotEmpty){
        UiText.StringResource(id = R.string.error_email_empty)
    }else if(!isValidField){
        UiText.StringResource(id = R.string.error_email_invalid)
    }else{
        UiText.DynamicString(value = "")
    }
}
