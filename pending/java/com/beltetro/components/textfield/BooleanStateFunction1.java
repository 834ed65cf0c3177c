/*
 * Adapts a single Boolean callback to one of four handlers chosen by a stored kind code. Three of
 * the handlers receive the enabled flag, a MutableState and the Boolean and are expanded-change
 * handlers; the fourth receives a Function1, the flag and the Boolean and is a checked-change
 * handler. The constructor used decides which target type is stored.
 */
package com.beltetro.components.textfield;

import androidx.compose.runtime.MutableState;

import com.beltetro.components.checkbox.CheckboxWithTextFieldKt;

import kotlin.jvm.functions.Function1;

public final class BooleanStateFunction1 implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    /**
     * Kind 3 lands in the default branch of invoke, where target is cast back to Function1.
     */
    public BooleanStateFunction1(Function1 function1, boolean z) {
        this.kind = 3;
        this.target = function1;
        this.enabled = z;
    }

    /**
     * Callers pass 0, 1 or 2 here to pick the date picker, dropdown or time picker handler. Any
     * other value routes to the checkbox branch, whose Function1 cast a MutableState cannot
     * satisfy.
     */
    public BooleanStateFunction1(boolean z, MutableState mutableState, int i) {
        this.kind = i;
        this.enabled = z;
        this.target = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Unboxing to boolean means the argument must be a non-null Boolean.
        boolean booleanValue = (Boolean) value;
        switch (this.kind) {
            case 0:
                return DatePickerFieldKt.onExpandedChange(this.enabled, (MutableState) this.target, booleanValue);
            case 1:
                return DropdownFieldKt.onExpandedChange(this.enabled, (MutableState) this.target, booleanValue);
            case 2:
                return TimePickerFieldKt.onExpandedChange(this.enabled, (MutableState) this.target, booleanValue);
            default:
                return CheckboxWithTextFieldKt.onCheckedChange((Function1) this.target, this.enabled, booleanValue);
        }
    }
}
