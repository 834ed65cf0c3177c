/*
 * Stores the arguments for one of seven composable calls and replays the chosen call when invoked
 * with a Composer and an Int. The first constructor takes the variant explicitly and serves
 * variants 0 to 3. The other three constructors fix variants 5, 6 and 4. All constructors share
 * four fields whose contents differ by variant, and invoke casts them back before forwarding them
 * with the saved changed and defaults ints. The targets are radio button, dropdown item, checkable
 * visitor item, checkbox list item, default text field, attachment field and item list functions.
 */
package com.beltetro.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beltetro.components.dropdown.DropdownItemContainerKt;
import com.beltetro.components.list_item.CheckableVisitorListItemKt;
import com.beltetro.components.list_of_checkbox_with_shimmer.CheckboxWithLabelAndIconListItemKt;
import com.beltetro.components.textfield.DefaultTextFieldDefaults;
import com.beltetro.components.textfield.HorizontalAttachmentFieldKt;
import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;
import com.beltetro.features.visitor_management.domain.model.VisitorHistory;
import com.beltetro.shared.enums.ButtonArrangement;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonFieldContentLambda implements Function2 {

    /**
     * Chooses the branch in invoke; values other than 0 to 5 all reach the item-list default
     * branch.
     */
    public final int variant;
    /**
     * Holds the generic constructor's second argument for variants 0 to 3, the Modifier for 4 and
     * 5 and the List for 6.
     */
    public final Object text;
    /**
     * Holds the generic constructor's first argument for variants 0 to 3, the label String for 4
     * and 5 and the Modifier for 6.
     */
    public final Object onClick;
    public final boolean selectedState;
    /**
     * Holds the callback for variants 0 to 3, 5 and 6, but the DefaultTextFieldDefaults instance
     * for variant 4.
     */
    public final Object column;
    public final int changedFlags;
    public final int feature;

    /**
     * Types are checked only in invoke. For variant 0, first must be a String, callback a
     * Function1 and second a ButtonArrangement. For variant 1, first must be a Modifier, callback
     * a Function0 and second a Function2. For variant 2 they are a VisitorHistory and two
     * Function1s, and for variant 3 a Modifier and two Function2s.
     */
    public ButtonFieldContentLambda(Object first, boolean selected, Function callback, Object second, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onClick = first;
        this.selectedState = selected;
        this.column = callback;
        this.text = second;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    /**
     * The Modifier goes into text and the label into onClick, the reverse of variant 6, and invoke
     * swaps them back.
     */
    public ButtonFieldContentLambda(Modifier modifier, String label, boolean selected, Function1 onValueChange, int changed, int defaults) {
        this.variant = 5;
        this.text = modifier;
        this.onClick = label;
        this.selectedState = selected;
        this.column = onValueChange;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    public ButtonFieldContentLambda(Modifier modifier, Function0 onClickAction, List list, boolean selected, int changed, int defaults) {
        this.variant = 6;
        this.onClick = modifier;
        this.column = onClickAction;
        this.text = list;
        this.selectedState = selected;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    public ButtonFieldContentLambda(DefaultTextFieldDefaults defaultTextFieldDefaults, Modifier modifier, String label, boolean selected, int changed, int defaults) {
        this.variant = 4;
        this.column = defaultTextFieldDefaults;
        this.text = modifier;
        this.onClick = label;
        this.selectedState = selected;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                // Example: new ButtonFieldContentLambda(label, true, onChange, arrangement, 0, 0,
                // 0) reaches this call as (label, true, onChange, arrangement, 0, 0, composer,
                // changed).
                return RadioButtonHorizontalWithIconKt.invokeRadioButtonHorizontalWithIcon((String) this.onClick, this.selectedState, (Function1) this.column, (ButtonArrangement) this.text, this.changedFlags, this.feature, composerValue, changedValue);
            case 1:
                return DropdownItemContainerKt.recomposeDropdownItemContainer((Modifier) this.onClick, this.selectedState, (Function0) this.column, (Function2) this.text, this.changedFlags, this.feature, composerValue, changedValue);
            case 2:
                return CheckableVisitorListItemKt.updateCheckableVisitorListItem((VisitorHistory) this.onClick, this.selectedState, (Function1) this.column, (Function1) this.text, this.changedFlags, this.feature, composerValue, changedValue);
            case 3:
                return CheckboxWithLabelAndIconListItemKt.recomposeCheckboxWithLabelAndIconListItem((Modifier) this.onClick, this.selectedState, (Function2) this.column, (Function2) this.text, this.changedFlags, this.feature, composerValue, changedValue);
            case 4:
                return DefaultTextFieldDefaults.recomposeDefaultTextField((DefaultTextFieldDefaults) this.column, (Modifier) this.text, (String) this.onClick, this.selectedState, this.changedFlags, this.feature, composerValue, changedValue);
            case 5:
                return HorizontalAttachmentFieldKt.updateHorizontalAttachmentField((Modifier) this.text, (String) this.onClick, this.selectedState, (Function1) this.column, this.changedFlags, this.feature, composerValue, changedValue);
            default:
                return RideShareBookAShuttleScreenKt.recomposeItemList((Modifier) this.onClick, (Function0) this.column, (List) this.text, this.selectedState, this.changedFlags, this.feature, composerValue, changedValue);
        }
    }
}
