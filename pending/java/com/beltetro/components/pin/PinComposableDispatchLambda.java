/*
 * Defers a composable call that needs only a text value and a change mask, so it can run later as
 * a Function2 of Composer and int. The constructor records the text, the mask and the kind. invoke
 * unpacks the Composer and the boxed int and picks one of seven targets: the PIN input, a notes
 * card, four avatar variants or an important-notification card.
 */
package com.beltetro.components.pin;

import androidx.compose.runtime.Composer;

import com.beltetro.components.profile_picture_avatar.ProfileAvatarKt;
import com.beltetro.features.merge_account.presentation.components.ImportantNotificationCardKt;
import com.beltetro.features.workpermit.presentation.components.NotesCardFieldKt;

import kotlin.jvm.functions.Function2;

public final class PinComposableDispatchLambda implements Function2 {
    public final int $$changed;
    public final String $text;
    public final int kind;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // Kinds 0 to 5 are matched exactly; 6 and every other value fall to the notification card.
        switch (this.kind) {
            case 0:
                return PinInputKt.PinInput(this.$text, this.$$changed, composer, intValue);
            case 1:
                return NotesCardFieldKt.NotesCardField$lambda$3$lambda$1(this.$text, this.$$changed, composer, intValue);
            case 2:
                return ProfileAvatarKt.MediumAvatar(this.$text, this.$$changed, composer, intValue);
            case 3:
                return ProfileAvatarKt.LargeAvatar(this.$text, this.$$changed, composer, intValue);
            case 4:
                return ProfileAvatarKt.SmallAvatar(this.$text, this.$$changed, composer, intValue);
            case 5:
                return ProfileAvatarKt.DefaultAvatar(this.$text, this.$$changed, composer, intValue);
            default:
                return ImportantNotificationCardKt.ImportantNotificationCard$lambda$3$lambda$1(this.$text, this.$$changed, composer, intValue);
        }
    }

    /**
     * The constructor takes text, mask, kind. The targets take text then mask, followed by the
     * Composer and the int from invoke.
     */
    public PinComposableDispatchLambda(String str, int i, int kind) {
        this.kind = kind;
        this.$text = str;
        this.$$changed = i;
    }
}
