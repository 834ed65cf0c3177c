/*
 * Wraps a no-argument callback that acts on a single MutableState, choosing among fifteen handlers
 * by kind. Most handlers are named for dismissing a dialog, picker, menu or permission rationale
 * in an attachment, date, time or dropdown field. Kind 10 is named for toggling password
 * visibility, kind 13 for clearing a selected image, and the default for opening the image
 * selector. Each call passes only the stored state, so the effect depends wholly on the handler
 * the kind selects.
 */
package com.beltetro.components.textfield;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateSelectorFunction0 implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The argument order is state, then kind.
     */
    public StateSelectorFunction0(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ButtonAttachmentFieldKt$ButtonAttachmentField$2$2.onImageSelectorDismissed(this.state);
            case 1:
                return ButtonAttachmentFieldKt$ButtonAttachmentField$2$3.onCameraRationaleDismissed(this.state);
            case 2:
                return ButtonAttachmentFieldKt$ButtonAttachmentField$2$4.onMediaRationaleDismissed(this.state);
            case 3:
                return DatePickerFieldKt$DatePickerField$4.dismissDatePicker(this.state);
            case 4:
                return DropdownFieldKt$DropdownField$2.collapseMenu(this.state);
            case 5:
                return HorizontalAttachmentFieldKt$HorizontalAttachmentField$2$4.dismissCameraPermissionDialog(this.state);
            case 6:
                return HorizontalAttachmentFieldKt$HorizontalAttachmentField$2$5.dismissMediaPermissionDialog(this.state);
            case 7:
                return ImageAttachmentFieldKt$ImageAttachmentField$3$2.onDismissImageSelector(this.state);
            case 8:
                return ImageAttachmentFieldKt$ImageAttachmentField$3$3.onCameraDialogDismiss(this.state);
            case 9:
                return ImageAttachmentFieldKt$ImageAttachmentField$3$4.onMediaDialogDismiss(this.state);
            case 10:
                return PasswordTextFieldKt$PasswordTextField2$2.togglePasswordHidden(this.state);
            case 11:
                return TimePickerFieldKt$TimePickerField$3.hideDatePicker(this.state);
            case 12:
                return TimePickerFieldKt$TimePickerField$3$5.dismissDatePicker(this.state);
            case 13:
                return HorizontalAttachmentFieldKt.clearSelectedImage(this.state);
            // Serves kind 14 and any value outside 0..13.
            default:
                return ImageAttachmentFieldKt.openImageSelector(this.state);
        }
    }
}
