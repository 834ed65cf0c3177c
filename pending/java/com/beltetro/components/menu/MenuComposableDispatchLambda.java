/*
 * Packages the arguments of one of three composable calls so they can be replayed later as a
 * Function2 that takes a Composer and an int. Each constructor fixes kind and stores its values in
 * shared, loosely typed fields. invoke reads kind and casts those fields back to the types that
 * constructor stored. Kind 0 feeds the home-menu call, kind 1 the navigation-drawer call and kind
 * 2 the PIN-entry call, so a field's real type depends on which constructor ran.
 */
package com.beltetro.components.menu;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beltetro.components.navigation_drawer.NavigationDrawerKt;
import com.beltetro.components.pin.AuthenticatorPinKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuComposableDispatchLambda implements Function2 {
    /**
     * Both change masks are passed through untouched to the target, together with the int that
     * invoke receives.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Holds a DrawerState for kind 1 but a Function0 for kinds 0 and 2; the cast in invoke must
     * match the constructor used.
     */
    public final Object $drawerState;
    public final boolean $gesturesEnabled;
    /**
     * Holds a Function2 for kind 1, the second Function0 for kind 0 and a Function1 for kind 2.
     */
    public final Function $drawerContent;
    /**
     * Holds a Function2 for kind 1, the third Function0 for kind 0 and a String for kind 2.
     */
    public final Object $content;
    public final int kind;
    public final Modifier modifier;

    /**
     * Kind 1 constructor, the navigation-drawer form: a real DrawerState and two Function2 content
     * slots.
     */
    public MenuComposableDispatchLambda(Modifier modifier, DrawerState drawerState, boolean gesturesEnabled, Function2 drawerContent, Function2 content, int changed, int changed1) {
        this.kind = 1;
        this.modifier = modifier;
        this.$drawerState = drawerState;
        this.$gesturesEnabled = gesturesEnabled;
        this.$drawerContent = drawerContent;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.kind;
        // Kind 2 is reached by any value other than 0 and 1, though only the third constructor
        // sets it.
        if (i != 0) {
            if (i != 1) {
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // The String kept in $content and the Function0 kept in $drawerState are recast
                // here. If kind does not match the stored types, a ClassCastException follows.
                return AuthenticatorPinKt.access$AuthenticatorPin$lambda$8(this.modifier, this.$gesturesEnabled, (Function1) this.$drawerContent, (Function0) this.$drawerState, (String) this.$content, this.$$changed, this.$$changed1, composer, intValue);
            }
            Composer composer = (Composer) composerObj;
            int intValue = ((Integer) changedObj).intValue();
            return NavigationDrawerKt.NavigationDrawer$lambda$18(this.modifier, (DrawerState) this.$drawerState, this.$gesturesEnabled, (Function2) this.$drawerContent, (Function2) this.$content, this.$$changed, this.$$changed1, composer, intValue);
        }
        // Kind 0 passes its three Function0 values in constructor order and puts gesturesEnabled
        // after them. The other two targets take it right after the modifier.
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        return HomeMenuKt.HomeMenu$lambda$15(this.modifier, (Function0) this.$drawerState, (Function0) this.$drawerContent, (Function0) this.$content, this.$gesturesEnabled, this.$$changed, this.$$changed1, composer, intValue);
    }

    /**
     * Kind 0 constructor, the home-menu form: three Function0 callbacks stored across the
     * drawer-state, drawer-content and content fields.
     */
    public MenuComposableDispatchLambda(Modifier modifier, Function0 function0, Function0 secondFunction, Function0 thirdFunction, boolean gesturesEnabled, int changed, int changed1) {
        this.kind = 0;
        this.modifier = modifier;
        this.$drawerState = function0;
        this.$drawerContent = secondFunction;
        this.$content = thirdFunction;
        this.$gesturesEnabled = gesturesEnabled;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Kind 2 constructor, the PIN form: a Function1, a Function0 and a String reuse the same
     * fields as the drawer form.
     */
    public MenuComposableDispatchLambda(Modifier modifier, boolean gesturesEnabled, Function1 function1, Function0 function0, String str, int changed, int changed1) {
        this.kind = 2;
        this.modifier = modifier;
        this.$gesturesEnabled = gesturesEnabled;
        this.$drawerContent = function1;
        this.$drawerState = function0;
        this.$content = str;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }
}
