/*
 * Routes the activity results of the button, horizontal and image attachment fields through one
 * Function1. Kinds 0, 2 and 4 unbox the result as a Boolean and go to a camera or picture handler.
 * Kinds 1, 3 and any other value cast the result to ActivityResult and go to an app-settings
 * handler. Both state holders are passed along in constructor order.
 */
package com.beltetro.components.textfield;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class AttachmentResultHandler implements Function1 {
    public final int kind;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    /**
     * Both states are MutableState, so the compiler cannot catch a swap of primaryState and
     * secondaryState. What each holds is up to the callee.
     */
    public AttachmentResultHandler(MutableState primaryState, MutableState secondaryState, int kind) {
        this.kind = kind;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                // booleanValue() on a null result throws NullPointerException, so the Boolean
                // kinds need a non-null result.
                return ButtonAttachmentFieldKt.onCameraResult(this.primaryState, this.secondaryState, ((Boolean) result).booleanValue());
            case 1:
                return ButtonAttachmentFieldKt.onSettingsActivityResult(this.primaryState, this.secondaryState, (ActivityResult) result);
            case 2:
                return HorizontalAttachmentFieldKt.onPictureTaken(this.primaryState, this.secondaryState, ((Boolean) result).booleanValue());
            case 3:
                return HorizontalAttachmentFieldKt.onAppSettingsResult(this.primaryState, this.secondaryState, (ActivityResult) result);
            case 4:
                return ImageAttachmentFieldKt.onCameraResult(this.primaryState, this.secondaryState, ((Boolean) result).booleanValue());
            default:
                return ImageAttachmentFieldKt.onAppSettingsResult(this.primaryState, this.secondaryState, (ActivityResult) result);
        }
    }
}
