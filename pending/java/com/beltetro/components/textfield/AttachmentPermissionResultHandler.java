/*
 * Adapts a media-permission result callback into a Function1 for three attachment fields: button,
 * horizontal and image. invoke casts its argument to Map and passes it, along with the captured
 * launcher and state, to the handler that kind selects.
 */
package com.beltetro.components.textfield;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AttachmentPermissionResultHandler implements Function1 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState state;

    public AttachmentPermissionResultHandler(ManagedActivityResultLauncher launcher, MutableState state, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object permissions) {
        switch (this.kind) {
            case 0:
                return ButtonAttachmentFieldKt.onMediaPermissionsResult(this.launcher, this.state, (Map) permissions);
            case 1:
                return HorizontalAttachmentFieldKt.onMediaPermissionsResult(this.launcher, this.state, (Map) permissions);
            // Kinds other than 0 and 1 reach the image field, whose handler is the singular
            // onMediaPermissionResult.
            default:
                return ImageAttachmentFieldKt.onMediaPermissionResult(this.launcher, this.state, (Map) permissions);
        }
    }
}
