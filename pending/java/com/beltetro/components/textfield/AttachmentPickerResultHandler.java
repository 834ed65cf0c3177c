/*
 * Turns a camera-permission result into a call on one of three attachment fields, implementing
 * Function1 so it fits where a one-argument callback is expected. The constructor captures a
 * FileHelper, a Context, a settings launcher and two MutableState holders. invoke casts the
 * incoming value to Map and forwards it last, after the captured values, to the handler that kind
 * chooses.
 */
package com.beltetro.components.textfield;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.beltetro.shared.helpers.FileHelperImpl;
import com.beltetro.shared.interfaces.FileHelper;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AttachmentPickerResultHandler implements Function1 {
    public final int kind;
    public final FileHelper fileHelper;
    public final Context context;
    public final ManagedActivityResultLauncher settingsLauncher;
    public final MutableState showPermissionRationale;
    public final MutableState tempUri;

    /**
     * The two MutableState parameters share a type, so swapping showPermissionRationale and
     * tempUri compiles but hands each handler the wrong state.
     */
    public AttachmentPickerResultHandler(FileHelper fileHelper, Context context, ManagedActivityResultLauncher settingsLauncher, MutableState showPermissionRationale, MutableState tempUri, int kind) {
        this.kind = kind;
        this.fileHelper = fileHelper;
        this.context = context;
        this.settingsLauncher = settingsLauncher;
        this.showPermissionRationale = showPermissionRationale;
        this.tempUri = tempUri;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object permissions) {
        switch (this.kind) {
            case 0:
                return ButtonAttachmentFieldKt.onCameraPermissionsResult(this.fileHelper, this.context, this.settingsLauncher, this.showPermissionRationale, this.tempUri, (Map) permissions);
            case 1:
                return ImageAttachmentFieldKt.onCameraPermissionResult(this.fileHelper, this.context, this.settingsLauncher, this.showPermissionRationale, this.tempUri, (Map) permissions);
            // The horizontal field's handler takes FileHelperImpl, not the FileHelper interface.
            // For this kind the captured fileHelper must be that implementation, or the cast
            // throws ClassCastException at invoke.
            default:
                return HorizontalAttachmentFieldKt.onCameraPermissionsResult((FileHelperImpl) this.fileHelper, this.context, this.settingsLauncher, this.showPermissionRationale, this.tempUri, (Map) permissions);
        }
    }
}
