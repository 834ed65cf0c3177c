/*
 * Replays one of two composables from four stored values: an OTP character view for kind 1 and the
 * share-QR content for kind 0. The constructor used sets kind. $backButton holds a String for kind
 * 1 but a Function2 for kind 0, so invoke casts it according to kind, and a mismatch throws
 * ClassCastException.
 */
package com.beltetro.components.qr;

import androidx.compose.runtime.Composer;

import com.beltetro.components.textfield.OtpTextFieldKt;

import kotlin.jvm.functions.Function2;

public final class ShareQROtpComposableLambda implements Function2 {
    public final Object $backButton$inlined;
    public final boolean $isEmpty$inlined;
    public final int $label$inlined;
    public final int $text$inlined;
    public final int kind;

    /**
     * Parameters arrive as label, text, string, flag, but the OTP helper is called with label,
     * string, flag, text.
     */
    public ShareQROtpComposableLambda(int label, int text, String str, boolean isEmpty) {
        this.kind = 1;
        this.$label$inlined = label;
        this.$backButton$inlined = str;
        this.$isEmpty$inlined = isEmpty;
        this.$text$inlined = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any nonzero kind takes the OTP branch; only 0 reaches the share-QR content.
        if (this.kind != 0) {
            Composer composer = (Composer) composerObj;
            int intValue = ((Integer) changedObj).intValue();
            return OtpTextFieldKt.CharViewUpdate(this.$label$inlined, (String) this.$backButton$inlined, this.$isEmpty$inlined, this.$text$inlined, composer, intValue);
        }
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // The share-QR helper takes the flag first, then the Function2, label and text, the same
        // order as the kind 0 constructor.
        return ShareQRKt.ShareQrContent(this.$isEmpty$inlined, (Function2) this.$backButton$inlined, this.$label$inlined, this.$text$inlined, composer, intValue);
    }

    public ShareQROtpComposableLambda(boolean isEmpty, Function2 function2, int label, int text) {
        this.kind = 0;
        this.$isEmpty$inlined = isEmpty;
        this.$backButton$inlined = function2;
        this.$label$inlined = label;
        this.$text$inlined = text;
    }
}
