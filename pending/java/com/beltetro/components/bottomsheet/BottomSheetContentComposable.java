/*
 * Stores the arguments of one of five composable calls so the call can be replayed later as a
 * Function2 of composer and changed flags. Each constructor fixes kind and spreads its parameters
 * over the shared fields first to fifth, flag and the two ints. Invoke reads those fields back in
 * the matching positions and casts each one to its type. Because a value's slot depends on its
 * constructor, a change to one constructor's assignments must be mirrored in the matching case of
 * invoke.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavController;

import com.beltetro.components.button.DefaultButtonColors;
import com.beltetro.components.button.SecondaryButtonKt;
import com.beltetro.components.checkbox.CheckboxWithTextFieldKt;
import com.beltetro.components.textfield.HorizontalMultiSelectorFieldKt;
import com.beltetro.features.visitor_management.domain.model.Vehicle;
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;
import com.beltetro.features.visitor_management.presentation.visitor_list.VisitorListPagerItemKt;
import com.beltetro.shared.enums.ButtonArrangement;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda; kind selects which component is recomposed with the captured arguments.
public final class BottomSheetContentComposable implements Function2 {
    /**
     * Captured flags passed to the helper as its changed argument. This is distinct from the
     * changed argument that invoke receives at call time.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Second captured int, forwarded right after changed in every branch.
     */
    public final int changedBits;
    /**
     * The single boolean slot: isEditMode for kind 0, enabled for kinds 1 and 4, isEnabled for
     * kind 2 and showDeleteConfirmationDialog for kind 3.
     */
    public final boolean flag;
    public final Object fourth;
    public final int kind;
    public final Object fifth;

    /**
     * Kind 0 puts onRemove in first and onDismiss in third. Invoke therefore passes third as the
     * helper's first argument and first as its sixth.
     */
    public BottomSheetContentComposable(Function0 onDismiss, Vehicle vehicle, boolean isEditMode, VisitorRegistrationState state, Function1 onSubmit, Function0 onRemove, int changed, int changedBits) {
        this.kind = 0;
        this.third = onDismiss;
        this.second = vehicle;
        this.flag = isEditMode;
        this.fourth = state;
        this.fifth = onSubmit;
        this.first = onRemove;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1 stores its parameters in declaration order, from modifier in first through colors in
     * fifth.
     */
    public BottomSheetContentComposable(Modifier modifier, String text, Function0 onClick, boolean enabled, ButtonArrangement arrangement, DefaultButtonColors colors, int changed, int changedBits) {
        this.kind = 1;
        this.first = modifier;
        this.second = text;
        this.third = onClick;
        this.flag = enabled;
        this.fourth = arrangement;
        this.fifth = colors;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Kind 4 has no case of its own and is reached only through the default branch of invoke. That
     * branch casts third to Modifier and second to CheckboxColors.
     */
    public BottomSheetContentComposable(Modifier modifier, String value, boolean enabled, Function1 onValueChange, CheckboxColors colors, TextStyle textStyle, int changed, int changedBits) {
        this.kind = 4;
        this.third = modifier;
        this.first = value;
        this.flag = enabled;
        this.fifth = onValueChange;
        this.second = colors;
        this.fourth = textStyle;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Kind 3 puts state in fourth and its three Function1 parameters in fifth, first and second,
     * in that order.
     */
    public BottomSheetContentComposable(NavController navController, VisitorRegistrationState state, Function1 onEvent, Function1 onVisitorClick, Function1 onVisitorDeleted, boolean showDeleteConfirmationDialog, int changed, int changedBits) {
        this.kind = 3;
        this.third = navController;
        this.fourth = state;
        this.fifth = onEvent;
        this.first = onVisitorClick;
        this.second = onVisitorDeleted;
        this.flag = showDeleteConfirmationDialog;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2 puts the two lists in first and second, the colors in fourth and the title in third.
     */
    public BottomSheetContentComposable(String title, boolean isEnabled, List items, List selectedItems,
                                        Function1 onItemClick, DefaultButtonColors colors,
                                        int changed, int changedBits) {
        this.kind = 2;
        this.third = title;
        this.flag = isEnabled;
        this.first = items;
        this.second = selectedItems;
        this.fifth = onItemClick;
        this.fourth = colors;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int localChanged = (Integer) changed;
                return AddVehicleBottomSheetKt.AddVehicleBottomSheetComposable((Function0) this.third,
                        (Vehicle) this.second, this.flag, (VisitorRegistrationState) this.fourth,
                        (Function1) this.fifth, (Function0) this.first, this.changed,
                        this.changedBits, composer2, localChanged);
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                int localChanged = (Integer) changed;
                return SecondaryButtonKt.invokeSecondaryButton((Modifier) this.first, (String) this.second, (Function0) this.third, this.flag, (ButtonArrangement) this.fourth, (DefaultButtonColors) this.fifth, this.changed, this.changedBits, composer2, localChanged);
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                int localChanged = (Integer) changed;
                return HorizontalMultiSelectorFieldKt.fieldComposable((String) this.third, this.flag,
                        (List) this.first, (List) this.second, (Function1) this.fifth,
                        (DefaultButtonColors) this.fourth, this.changed, this.changedBits,
                        composer2, localChanged);
            }
            // Kind 3 casts inline rather than through locals. The helper still receives its
            // arguments in its constructor's layout.
            case 3:
                return VisitorListPagerItemKt.visitorListPagerItemInternal(
                        (NavController) this.third,
                        (VisitorRegistrationState) this.fourth,
                        (Function1) this.fifth,
                        (Function1) this.first,
                        (Function1) this.second,
                        this.flag,
                        this.changed,
                        this.changedBits,
                        (Composer) composer,
                        (Integer) changed
                );
            // Only kind 4 is expected to reach this branch. Any other unlisted kind also lands
            // here and throws ClassCastException at the first cast its fields do not satisfy.
            default:
                return CheckboxWithTextFieldKt.recomposeCheckboxWithTextField((Modifier) this.third,
                        (String) this.first, this.flag, (Function1) this.fifth,
                        (CheckboxColors) this.second, (TextStyle) this.fourth,
                        this.changed, this.changedBits, (Composer) composer, (Integer) changed);
        }
    }
}
