/*
 * Serves two unrelated one-argument callbacks through one Function1 class by reusing six fields.
 * Kind 0 is built from bitmap and file helpers, a Picture, a Context and two states; it takes a
 * permission-result map and calls the share-QR permission helper. Kind 1 is built from a community
 * state, a coroutine scope, two callbacks and two states; it takes a Context and calls the
 * community screen's web-view builder. Field names do not describe their contents, which depend on
 * which constructor ran.
 */
package com.beltetro.components.qr;

import android.content.Context;
import android.graphics.Picture;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.community.presentation.CommunityScreenKt;
import com.beltetro.features.pet_registration.presentation.CommunityState;
import com.beltetro.shared.interfaces.BitmapHelper;
import com.beltetro.shared.interfaces.FileHelper;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class ShareQRCommunityLambda implements Function1 {
    public final MutableState $$dirty1$inlined;
    /**
     * Holds the FileHelper for kind 0 and the Function0 callback for kind 1.
     */
    public final Object $componentHeightDp$inlined;
    /**
     * Holds the BitmapHelper for kind 0 and the CommunityState for kind 1.
     */
    public final Object $componentWidthDp$inlined;
    /**
     * Holds the stored Context for kind 0 and a Function1 callback for kind 1.
     */
    public final Object $context$inlined;
    /**
     * Holds the Picture for kind 0 and the ContextScope for kind 1.
     */
    public final Object $picture$inlined;
    public final MutableState $onClose$inlined;
    public final int kind;

    public ShareQRCommunityLambda(CommunityState communityState, ContextScope contextScope, Function0 function0, MutableState mutableState, Function1 function1, MutableState onClose) {
        this.kind = 1;
        this.$componentWidthDp$inlined = communityState;
        this.$picture$inlined = contextScope;
        this.$componentHeightDp$inlined = function0;
        this.$$dirty1$inlined = mutableState;
        this.$context$inlined = function1;
        this.$onClose$inlined = onClose;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any nonzero kind takes the web-view branch, whose argument must be a Context. Kind 0
        // instead expects a Map and uses the Context stored at construction. Passing the other
        // type throws ClassCastException.
        if (this.kind != 0) {
            Context context = (Context) obj;
            ContextScope contextScope = (ContextScope) this.$picture$inlined;
            MutableState mutableState = this.$$dirty1$inlined;
            Function1 function1 = (Function1) this.$context$inlined;
            return CommunityScreenKt.createWebView((CommunityState) this.$componentWidthDp$inlined, contextScope, (Function0) this.$componentHeightDp$inlined, mutableState, function1, this.$onClose$inlined, context);
        }
        return ShareQRKt.PermissionLauncher$lambda$1((BitmapHelper) this.$componentWidthDp$inlined, (Picture) this.$picture$inlined, (FileHelper) this.$componentHeightDp$inlined, (Context) this.$context$inlined, this.$$dirty1$inlined, this.$onClose$inlined, (Map) obj);
    }

    /**
     * Kind 0 constructor: each value goes into the field the permission branch later casts it back
     * from.
     */
    public ShareQRCommunityLambda(BitmapHelper bitmapHelper, Picture picture, FileHelper fileHelper, Context context, MutableState mutableState, MutableState onClose) {
        this.kind = 0;
        this.$componentWidthDp$inlined = bitmapHelper;
        this.$picture$inlined = picture;
        this.$componentHeightDp$inlined = fileHelper;
        this.$context$inlined = context;
        this.$$dirty1$inlined = mutableState;
        this.$onClose$inlined = onClose;
    }
}
