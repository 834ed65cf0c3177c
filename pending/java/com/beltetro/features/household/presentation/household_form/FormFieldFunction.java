/*
 * Turns each form input into a call on the screen's field handlers. The caller builds one instance
 * per field, giving it the shared onEvent callback and a kind. invoke then passes the new value
 * plus onEvent to the matching handler.
 */
package com.beltetro.features.household.presentation.household_form;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which form input handler runs.
public final class FormFieldFunction implements Function1 {
   /**
    * The same onEvent is handed to every handler, so all field changes reach the caller through
    * this one callback.
    */
   public final Function1 $onEvent;
   public final int kind;

   public FormFieldFunction(Function1 onEvent, int kind) {
      this.kind = kind;
      this.$onEvent = onEvent;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 casts the value to Uri and every other kind casts it to String. A value of the
      // wrong type throws ClassCastException before any handler runs.
      switch (this.kind) {
         case 0:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onFileSelected(this.$onEvent, (Uri)value);
         case 1:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onFirstNameChange(this.$onEvent, (String)value);
         case 2:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onMiddleNameChange(this.$onEvent, (String)value);
         case 3:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onLastNameChange(this.$onEvent, (String)value);
         case 4:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onEmailChange(this.$onEvent, (String)value);
         case 5:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onMobileNumberChange(this.$onEvent, (String)value);
         case 6:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onStartDateChange(this.$onEvent, (String)value);
         case 7:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onEndDateChange(this.$onEvent, (String)value);
         case 8:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onRelationshipChange(this.$onEvent, (String)value);
         case 9:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onBirthDateChange(this.$onEvent, (String)value);
         // Kind 10 and any unlisted value, such as 11 or -1, run onGenderChange.
         default:
            return HouseHoldFormScreenKt$HouseHoldFormScreen$6.onGenderChange(this.$onEvent, (String)value);
      }
   }
}
