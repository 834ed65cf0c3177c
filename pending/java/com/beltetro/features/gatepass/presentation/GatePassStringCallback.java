/*
 * Forwards a single UI input value, such as typed text, a toggled box, a picked image Uri or a
 * tapped index, to a screen-specific handler together with the stored callback. Modes 0 to 3
 * belong to the attachment form, 4 to 16 to the gate pass form, and 17 onward to the list screen.
 * Each branch casts the argument to the type its handler expects.
 */
package com.beltetro.features.gatepass.presentation;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** One-argument callback shared by several screens; mode picks which body runs. */
public final class GatePassStringCallback implements Function1 {
    /**
     * One instance is made per input: the mode is fixed, so a field handler and its callback are
     * bound together once and reused for every value the field produces.
     */
    public GatePassStringCallback(Function1 function1, int i) {
        this.mode = i;
        this.callback = function1;
    }
    public final int mode;
    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                String str = (String) obj;
                return GatePassAttachmentScreenKt$GatePassAttachmentFormScreen$4.emitNameChanged(callback, str);
            case 1:
                String str1 = (String) obj;
                return GatePassAttachmentScreenKt$GatePassAttachmentFormScreen$4.emitQuantityChanged(callback, str1);
            case 2:
                String str2 = (String) obj;
                return GatePassAttachmentScreenKt$GatePassAttachmentFormScreen$4.emitRemarksChanged(callback, str2);
            case 3:
                // Mode 3 takes a Uri, not a String, even though the other attachment modes take
                // text; passing a String here throws ClassCastException.
                Uri uri = (Uri) obj;
                return GatePassAttachmentScreenKt$GatePassAttachmentFormScreen$4.emitImageUriChanged(callback, uri);
            case 4:
                String str3 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onNameChanged(callback, str3);
            case 5:
                // Mode 5 unboxes a Boolean, so a null value throws NullPointerException before the
                // handler runs.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return GatePassFormScreenKt$GatePassFormScreen$4.onPullOutCheckChanged(callback, booleanValue);
            case 6:
                String str4 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onPullOutStartDateChanged(callback, str4);
            case 7:
                String str5 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onPullOutEndDateChanged(callback, str5);
            case 8:
                String str6 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onMobileNumberChanged(callback, str6);
            case 9:
                String str7 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onEmailAddressChanged(callback, str7);
            case 10:
                String str8 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onPurposeChanged(callback, str8);
            case 11:
                String str9 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onBuildingCodeChanged(callback, str9);
            case 12:
                String str10 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onUnitCodeChanged(callback, str10);
            case 13:
                String str11 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onTypeChanged(callback, str11);
            case 14:
                String str12 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onStartDateChanged(callback, str12);
            case 15:
                String str13 = (String) obj;
                return GatePassFormScreenKt$GatePassFormScreen$4.onEndDateChanged(callback, str13);
            case 16:
                // Mode 16 unboxes an Integer attachment index to a primitive int, so a null index
                // fails here rather than in the handler.
                int num = ((Integer) obj).intValue();
                return GatePassFormScreenKt$GatePassFormScreen$4$1$13.onRemoveAttachment(callback, num);
            case 17:
                String str14 = (String) obj;
                return GatePassListScreenKt$GatePassListScreen$5.changeSearchValue(callback, str14);
            default:
                // Mode 18, and every other unmatched value, treats the argument as an Integer and
                // hands it to the details navigation handler. A String from a text field reaching
                // this branch would throw ClassCastException.
                int i = ((Integer) obj).intValue();
                return GatePassListScreenKt$GatePassListScreen$5$1$2.navigateToGatePassDetails(callback, i);
        }
    }
}
