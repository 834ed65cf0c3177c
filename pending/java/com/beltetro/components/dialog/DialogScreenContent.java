/*
 * Three generic slots and two ints replayed into one of nine composables: the default dialog,
 * registration header, pin keypad, text content, gate pass list, notification list, registration
 * screen, work permit list and work permit item list. primary, secondary and tertiary take
 * whatever types the chosen branch casts them to. The general constructor takes classId from the
 * caller, while two more fix it at 1 and 3 and reorder their parameters to match those targets.
 */
package com.beltetro.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;

import com.beltetro.components.header.RegistrationHeaderKt;
import com.beltetro.components.pin.PinKeypadKt;
import com.beltetro.components.textfield.DefaultTextFieldDefaults;
import com.beltetro.features.gatepass.presentation.GatePassListScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassViewModel;
import com.beltetro.features.notification_list.presentation.NotificationListScreenKt;
import com.beltetro.features.notification_list.presentation.NotificationListViewModel;
import com.beltetro.features.registration.presentation.RegistrationScreenKt;
import com.beltetro.features.registration.presentation.RegistrationViewModel;
import com.beltetro.features.workpermit.presentation.WorkPermitListScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitViewModel;
import com.beltetro.features.workpermit.presentation.components.WorkPermitItemListKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogScreenContent implements Function2 {
    public final int classId;
    public final int changed;
    public final int changed1;
    /**
     * These slots have no fixed type; each branch below casts them itself, so the classId and the
     * stored objects must correspond.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 7 are explicit; 8 or any other value falls through to the work permit item
        // list.
        switch (this.classId) {
            case 0:
                return DefaultDialogKt.recomposeDefaultDialog((Modifier) this.primary, (Function0) this.secondary, (Function2) this.tertiary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // changed sits between secondary and tertiary here, matching the third
                // constructor's parameter order.
                return RegistrationHeaderKt.recomposeRegistrationHeader((String) this.primary, (String) this.secondary, this.changed, (String) this.tertiary, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return PinKeypadKt.recomposePinKeypad((Modifier) this.primary, (Function1) this.secondary, (List) this.tertiary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // The slots are passed swapped: secondary, the DefaultTextFieldDefaults instance,
                // goes first and primary, the Modifier, second.
                return DefaultTextFieldDefaults.recomposeTextContent((DefaultTextFieldDefaults) this.secondary, (Modifier) this.primary, (String) this.tertiary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                // Cases 4 to 7 share one shape: a NavController or String first, then a view
                // model, then a Function1 in tertiary.
                return GatePassListScreenKt.recomposeGatePassListScreen((NavController) this.primary, (GatePassViewModel) this.secondary, (Function1) this.tertiary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return NotificationListScreenKt.recomposeNotificationListScreen((NavController) this.primary, (NotificationListViewModel) this.secondary, (Function1) this.tertiary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return RegistrationScreenKt.recomposeRegistrationScreen((String) this.primary, (RegistrationViewModel) this.secondary, (Function1) this.tertiary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return WorkPermitListScreenKt.recomposeWorkPermitListScreen((NavController) this.primary, (WorkPermitViewModel) this.secondary, (Function1) this.tertiary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return WorkPermitItemListKt.recomposeWorkPermitItemList((Modifier) this.primary, (LazyPagingItems) this.secondary, (Function1) this.tertiary, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The general form; for example, a Modifier, a Function0, a Function2 and the ints, with 0
     * last, give the default dialog.
     */
    public DialogScreenContent(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.classId = i3;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Fixes classId at 3 and stores the defaults object in secondary and the Modifier in primary,
     * so the swap in invoke restores the parameter order.
     */
    public DialogScreenContent(DefaultTextFieldDefaults defaultTextFieldDefaults, Modifier modifier, String str, int i, int i2) {
        this.classId = 3;
        this.secondary = defaultTextFieldDefaults;
        this.primary = modifier;
        this.tertiary = str;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Fixes classId at 1. The first int goes to changed and the last to changed1, matching the
     * order the header call receives them in.
     */
    public DialogScreenContent(String str, String str2, int i, String str3, int i2) {
        this.classId = 1;
        this.primary = str;
        this.secondary = str2;
        this.changed = i;
        this.tertiary = str3;
        this.changed1 = i2;
    }
}
