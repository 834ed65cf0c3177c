/*
 * Holds the arguments of one of five composable calls and replays that call when invoked with a
 * Composer and an Int. Each constructor sets a fixed variant from 0 to 4 and writes its arguments
 * into the same shared fields, so one field holds a different type depending on the variant.
 * invoke casts the fields back to the types that variant's constructor stored. It then forwards
 * them, with the two saved flag ints and the incoming Composer and Int, to the primary button,
 * booking history item, visitor item, attachment field or household form screen function.
 */
package com.beltetro.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.beltetro.components.list_item.BookingHistoryListItemKt;
import com.beltetro.components.list_item.VisitorListItemKt;
import com.beltetro.components.textfield.ButtonAttachmentFieldKt;
import com.beltetro.features.household.presentation.household_form.HouseHoldFormScreenKt;
import com.beltetro.features.household.presentation.household_form.HouseholdFormState;
import com.beltetro.shared.enums.ButtonArrangement;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class ButtonContentLambda implements Function2 {

    /**
     * Picks the branch in invoke; only the constructors set it, to 0 to 4, and 4 is served by the
     * default branch.
     */
    public final int variant;
    /**
     * First argument of every form: a Modifier for variants 0 and 3, a Booking for 1, a Visitor
     * for 2 and a NavController for 4.
     */
    public final Object modifier;
    /**
     * A String for variants 0 and 3, the secondary Function0 for 1, the first Function1 for 2 and
     * the HouseholdFormState for 4.
     */
    public final Object text;
    /**
     * The click Function0 for variants 0, 1 and 3, the second Function1 for 2 and the event
     * Function1 for 4.
     */
    public final Function callback;
    public final boolean enabled;
    /**
     * A ButtonArrangement for variant 0, a Function1 for variants 1 to 3 and a Flow for 4.
     */
    public final Object value;
    public final boolean selected;
    /**
     * This and feature keep the changed and defaults ints given at construction; they are
     * forwarded untouched, apart from the Int that arrives in invoke.
     */
    public final int changedFlags;
    public final int feature;

    public ButtonContentLambda(Modifier modifier, String text, Function0 onClick, boolean enabled, ButtonArrangement buttonArrangement, boolean selected, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.text = text;
        this.callback = onClick;
        this.enabled = enabled;
        this.value = buttonArrangement;
        this.selected = selected;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    /**
     * onSecondaryClick is stored in text and onAction in value; invoke reads callback, text, value
     * in that order, so the target receives them in constructor order.
     */
    public ButtonContentLambda(com.beltetro.features.rideshare.domain.model.Booking booking, boolean enabled, boolean selected, Function0 onClick, Function0 onSecondaryClick, Function1 onAction, int changed, int defaults) {
        this.variant = 1;
        this.modifier = booking;
        this.enabled = enabled;
        this.selected = selected;
        this.callback = onClick;
        this.text = onSecondaryClick;
        this.value = onAction;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    /**
     * The three Function1 callbacks land in text, callback and value, and invoke passes them back
     * in that same order.
     */
    public ButtonContentLambda(com.beltetro.features.visitor_management.domain.model.Visitor visitor, boolean enabled, boolean selected, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, int changed, int defaults) {
        this.variant = 2;
        this.modifier = visitor;
        this.enabled = enabled;
        this.selected = selected;
        this.text = firstCallback;
        this.callback = secondCallback;
        this.value = thirdCallback;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    public ButtonContentLambda(Modifier modifier, String text, boolean enabled, Function1 onValueChange, Function0 onClick, boolean selected, int changed, int defaults) {
        this.variant = 3;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.value = onValueChange;
        this.callback = onClick;
        this.selected = selected;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    public ButtonContentLambda(NavController navController, HouseholdFormState householdFormState, Function1 onEvent, Flow flow, boolean enabled, boolean selected, int changed, int defaults) {
        this.variant = 4;
        this.modifier = navController;
        this.text = householdFormState;
        this.callback = onEvent;
        this.value = flow;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        // The Int arrives boxed, so a null or non-Integer argument throws here before any branch
        // runs.
        int changedValue = ((Integer) changed).intValue();
        // A field whose stored type differs from the cast below fails only here with a
        // ClassCastException, not when the object is built.
        switch (this.variant) {
            case 0:
                return PrimaryButtonKt.recomposePrimaryButton((Modifier) this.modifier, (String) this.text, (Function0) this.callback, this.enabled, (ButtonArrangement) this.value, this.selected, this.changedFlags, this.feature, composerValue, changedValue);
            case 1:
                return BookingHistoryListItemKt.renderBookingHistoryListItem((com.beltetro.features.rideshare.domain.model.Booking) this.modifier, this.enabled, this.selected, (Function0) this.callback, (Function0) this.text, (Function1) this.value, this.changedFlags, this.feature, composerValue, changedValue);
            case 2:
                return VisitorListItemKt.renderVisitorListItem((com.beltetro.features.visitor_management.domain.model.Visitor) this.modifier, this.enabled, this.selected, (Function1) this.text, (Function1) this.callback, (Function1) this.value, this.changedFlags, this.feature, composerValue, changedValue);
            case 3:
                return ButtonAttachmentFieldKt.invokeButtonAttachmentField((Modifier) this.modifier, (String) this.text, this.enabled, (Function1) this.value, (Function0) this.callback, this.selected, this.changedFlags, this.feature, composerValue, changedValue);
            default:
                return HouseHoldFormScreenKt.invokeHouseHoldFormScreen((NavController) this.modifier, (HouseholdFormState) this.text, (Function1) this.callback, (Flow) this.value, this.enabled, this.selected, this.changedFlags, this.feature, composerValue, changedValue);
        }
    }
}
