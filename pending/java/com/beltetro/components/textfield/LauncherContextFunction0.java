/*
 * Lets a no-argument callback open app settings through an attachment field's activity result
 * launcher and Context, choosing one of six handlers by kind. Kinds 0 and 1 go to button
 * attachment field handlers, and 2 and 3 go to horizontal attachment field handlers. Kind 4 and
 * every other value go to image attachment field handlers. Each handler receives the same launcher
 * and context.
 */
package com.beltetro.components.textfield;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

public final class LauncherContextFunction0 implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;
    public final Context context;

    /**
     * The argument order differs from the field order: launcher and context come first, and kind
     * comes last.
     */
    public LauncherContextFunction0(ManagedActivityResultLauncher managedActivityResultLauncher, Context context, int i) {
        this.kind = i;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ButtonAttachmentFieldKt$ButtonAttachmentField$2$3.openAppSettings(this.launcher, this.context);
            case 1:
                return ButtonAttachmentFieldKt$ButtonAttachmentField$2$4.openAppSettings(this.launcher, this.context);
            case 2:
                return HorizontalAttachmentFieldKt$HorizontalAttachmentField$2$4.openAppSettings(this.launcher, this.context);
            case 3:
                return HorizontalAttachmentFieldKt$HorizontalAttachmentField$2$5.openAppSettings(this.launcher, this.context);
            case 4:
                return ImageAttachmentFieldKt$ImageAttachmentField$3$3.onAppSettingsLaunch(this.launcher, this.context);
            // Covers kind 5 and any value outside 0..4.
            default:
                return ImageAttachmentFieldKt$ImageAttachmentField$3$4.onAppSettingsLaunch(this.launcher, this.context);
        }
    }
}
