/*
 * Maps an end-date state to one message, testing flags in order: empty map, start key, end key,
 * format, then date order.
 */
package com.beltetro.shared.validator

import com.beltetro.core.ui.UiText

fun EndDateValidationState.asErrorUiText(): UiText{
    return if(!hasNotEmpty){
        UiText.DynamicString(value = "Start Date/End Date cannot be blank")
    }else if(! hasStartDateKey){
        UiText.DynamicString(value = "Start Date cannot be blank")
    }else if(! hasEndDateKey){
        UiText.DynamicString(value = "End Date cannot be blank")
    }else if(!hasValidDateFormat){
        UiText.DynamicString(value = "Invalid date format. Please use MM/dd/yyyy.")
    }else  if(!hasValidDate){
        UiText.DynamicString(value = "End date cannot be before start date.")
    }else{
        UiText.DynamicString(value = "Please enter a valid start date")
    }
}
