/*
 * Packages the camera-click action of the button and image attachment fields as a Function0. Seven
 * values are captured once: the enabled flag, the camera-permission state, a FileHelper, the
 * Android Context, the camera and permission launchers, and a temp-URI state. invoke forwards all
 * of them in the same order to the onCameraClicked that kind chooses.
 */
package com.beltetro.components.textfield;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.beltetro.shared.interfaces.FileHelper;

import kotlin.jvm.functions.Function0;

public final class AttachmentLauncherThunk implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final MutableState hasCameraPermission;
    public final FileHelper fileHelper;
    public final Context context;
    public final ManagedActivityResultLauncher cameraLauncher;
    /**
     * A shared MutableState rather than a plain value, so a URI the callee stores here stays
     * visible to every other holder of the same state object.
     */
    public final MutableState tempUri;
    public final ManagedActivityResultLauncher permissionLauncher;

    /**
     * kind comes last here even though its field is assigned first. Argument order must match
     * exactly, because the two launchers share a type and so do the two states, and a swap would
     * compile unnoticed.
     */
    public AttachmentLauncherThunk(boolean enabled, MutableState hasCameraPermission, FileHelper fileHelper, Context context, ManagedActivityResultLauncher cameraLauncher, MutableState tempUri, ManagedActivityResultLauncher permissionLauncher, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.hasCameraPermission = hasCameraPermission;
        this.fileHelper = fileHelper;
        this.context = context;
        this.cameraLauncher = cameraLauncher;
        this.tempUri = tempUri;
        this.permissionLauncher = permissionLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ButtonAttachmentFieldKt$ButtonAttachmentField$2$2.onCameraClicked(this.enabled, this.hasCameraPermission, this.fileHelper, this.context, this.cameraLauncher, this.tempUri, this.permissionLauncher);
            // Every kind except 0 goes to the image attachment field.
            default:
                return ImageAttachmentFieldKt$ImageAttachmentField$3$2.onCameraClicked(this.enabled, this.hasCameraPermission, this.fileHelper, this.context, this.cameraLauncher, this.tempUri, this.permissionLauncher);
        }
    }
}
