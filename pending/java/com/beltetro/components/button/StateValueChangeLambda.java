/*
 * Binds a MutableState to a one-argument callback that forwards each new value, together with that
 * state, to a handler picked by the variant. The expected argument type depends on the variant:
 * Boolean for 0 and the default branch, TextFieldValue for 1, String for 2 and Uri for 3. Giving
 * the wrong type throws a ClassCastException in invoke.
 */
package com.beltetro.components.button;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.beltetro.components.checkbox.CheckboxWithTextFieldKt;
import com.beltetro.components.pin.PINInputTextFieldKt;
import com.beltetro.components.tab_row.HorizontalTabRowKt;
import com.beltetro.features.cres.presentation.CresWebViewFormScreenKt;

import kotlin.jvm.functions.Function1;

public final class StateValueChangeLambda implements Function1 {

    public final int variant;
    /**
     * The same state object is passed on every invoke, so all updates for one instance go to one
     * MutableState.
     */
    public final MutableState stateFlow;

    public StateValueChangeLambda(MutableState state, int variant) {
        this.variant = variant;
        this.stateFlow = state;
    }

    @Override
    public final Object invoke(Object selected) {
        switch (this.variant) {
            case 0:
                // Unboxing means a null argument throws a NullPointerException here and in the
                // default branch, while the String and Uri branches pass null through.
                boolean checked = ((Boolean) selected).booleanValue();
                return RadioButtonHorizontalWithIconKt.updateCheckedState(this.stateFlow, checked);
            case 1:
                TextFieldValue value = (TextFieldValue) selected;
                return PINInputTextFieldKt.onPinValueChange(this.stateFlow, value);
            case 2:
                return HorizontalTabRowKt.updateSelectedValue(this.stateFlow, (String) selected);
            case 3:
                Uri uri = (Uri) selected;
                return CresWebViewFormScreenKt.onFilePicked(this.stateFlow, uri);
            // Every variant outside 0 to 3 is treated as the checkbox toggle and expects a
            // Boolean.
            default:
                boolean bool = ((Boolean) selected).booleanValue();
                return CheckboxWithTextFieldKt.toggleCheckedState(this.stateFlow, bool);
        }
    }
}
