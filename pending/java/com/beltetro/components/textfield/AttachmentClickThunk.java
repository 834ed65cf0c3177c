/*
 * Wraps a gallery-click action as a Function0 that serves both the button and the image attachment
 * fields. The constructor captures the enabled flag, the multiple-selection flag, a gallery
 * launcher, a permission-state holder and a permission launcher. invoke hands all five unchanged,
 * in that order, to the onGalleryClicked that kind selects, so the callee has both launchers
 * available.
 */
package com.beltetro.components.textfield;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AttachmentClickThunk implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final boolean allowMultipleSelection;
    public final ManagedActivityResultLauncher galleryLauncher;
    /**
     * Held by reference, so any read the callee makes sees the state's value at click time rather
     * than at construction.
     */
    public final MutableState hasMediaPermission;
    public final ManagedActivityResultLauncher permissionLauncher;

    /**
     * The two launcher parameters share a type, so swapping galleryLauncher and permissionLauncher
     * at a call site compiles without complaint.
     */
    public AttachmentClickThunk(boolean enabled, boolean allowMultipleSelection, ManagedActivityResultLauncher galleryLauncher, MutableState hasMediaPermission, ManagedActivityResultLauncher permissionLauncher, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.allowMultipleSelection = allowMultipleSelection;
        this.galleryLauncher = galleryLauncher;
        this.hasMediaPermission = hasMediaPermission;
        this.permissionLauncher = permissionLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ButtonAttachmentFieldKt$ButtonAttachmentField$2$2.onGalleryClicked(this.enabled, this.allowMultipleSelection, this.galleryLauncher, this.hasMediaPermission, this.permissionLauncher);
            // Any kind other than 0 selects the image attachment field.
            default:
                return ImageAttachmentFieldKt$ImageAttachmentField$3$2.onGalleryClicked(this.enabled, this.allowMultipleSelection, this.galleryLauncher, this.hasMediaPermission, this.permissionLauncher);
        }
    }
}
