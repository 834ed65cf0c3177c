/*
 * Packs two captured objects and two captured ints into one Kotlin Function2 whose invoke receives
 * a Compose Composer and a boxed int, then routes the call to one of thirteen composable functions
 * chosen by caseIndex. Each branch casts owner and payload to the types its target expects, so a
 * mismatch between caseIndex and the captured values shows up only when invoke runs, not at
 * construction. Most branches pass owner, payload, firstFlag, secondFlag, then the Composer and
 * the runtime int; case 8 moves firstFlag ahead of the two strings.
 */
package com.beltetro.components.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.beltetro.components.image.ZoomableImageKt;
import com.beltetro.features.add_unit.presentation.AddUnitScreenKt;
import com.beltetro.features.add_unit.presentation.AddUnitViewModel;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressScreenKt;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressViewModel;
import com.beltetro.features.community.presentation.CommunityScreenKt;
import com.beltetro.features.community.presentation.CommunityViewModel;
import com.beltetro.features.delete_account.presentation.DeleteAccountScreenRootKt;
import com.beltetro.features.delete_account.presentation.DeleteAccountViewModel;
import com.beltetro.features.household_registration.presentation.HouseholdRegistrationScreenKt;
import com.beltetro.features.household_registration.presentation.HouseholdRegistrationViewModel;
import com.beltetro.features.merge_account.presentation.MergeAccountScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountViewModel;
import com.beltetro.features.notification_list.presentation.components.NotificationEmptyListKt;
import com.beltetro.features.pet_registration.presentation.PetRegistrationScreenKt;
import com.beltetro.features.pet_registration.presentation.PetRegistrationViewModel;
import com.beltetro.features.setup_pin.presentation.SetupPinScreenKt;
import com.beltetro.features.setup_pin.presentation.SetupPinViewModel;
import com.beltetro.features.splash.presentation.SplashScreenRootKt;
import com.beltetro.features.splash.presentation.SplashViewModel;
import com.beltetro.features.unblock_pin.presentation.UnblockPinScreenKt;
import com.beltetro.features.unblock_pin.presentation.UnblockPinViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Instances are immutable: all five fields are final and are set once by either constructor.
 */
public final class DropdownComposableLambda implements Function2 {

    /**
     * First captured argument (modifier, view model, nav controller or text)
     */
    public final Object owner;

    /**
     * Second captured argument (content, callback, view model or text)
     */
    public final Object payload;

    /**
     * Integer variables
     */
    public final int firstFlag;
    /**
     * Every branch forwards this value as the argument just before the Composer.
     */
    public final int secondFlag;

    /**
     * To combine multiple same functions
     */
    public final int caseIndex;

    //region Constructors

    /**
     * @param owner first captured argument
     * @param payload second captured argument
     * @param firstFlag specific flag of a function
     * @param secondFlag specific flag of a function
     * @param caseIndex selects the function to call
     */
    public DropdownComposableLambda(Object owner, Object payload, int firstFlag,
                                    int secondFlag, int caseIndex) {
        // No validation happens here: any caseIndex is accepted, and values outside 0 to 11 later
        // reach the default branch that calls rerunUnblockPinScreenRoot.
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.payload = payload;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * @param firstFlag specific flag of a function
     * @param payload String
     * @param owner String
     * @param secondFlag specific flag of a function
     */
    public DropdownComposableLambda(int firstFlag, String payload, String owner, int secondFlag) {
        // This constructor always targets case 8, the invokeNotificationEmptyList branch.
        this.caseIndex = 8;
        this.firstFlag = firstFlag;
        // The second argument, named payload, is stored in owner, and the third, named owner, is
        // stored in payload, so case 8 still receives the strings in the order given: new
        // DropdownComposableLambda(1, "a", "b", 0) makes invokeNotificationEmptyList get 1, "a",
        // "b", 0, then the Composer and the int.
        this.owner = payload;
        this.payload = owner;
        this.secondFlag = secondFlag;
    }

    //endregion

    @Override
    public final Object invoke(Object runtimeValueOne, Object runtimeValueTwo) {
        return switch (this.caseIndex) {
            case 0 -> {

                // Every branch first casts runtimeValueOne to Composer and unboxes
                // runtimeValueTwo; a null second argument throws NullPointerException before any
                // target runs.
                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                // Case 0 expects owner to be a Modifier and payload a Function3.
                yield DropdownBoxKt.recomposeDropdownBox((Modifier) this.owner, (Function3) this.payload, this.firstFlag,
                    this.secondFlag, composer, changed);
            }
            case 1 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                // Case 1 expects a Modifier and a String; a non-String payload fails the cast
                // here.
                yield ZoomableImageKt.recomposeZoomableImage((Modifier) this.owner, (String) this.payload,
                    this.firstFlag, this.secondFlag, composer, changed);
            }
            case 2 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                // The local copy holds the same value as the field and is passed unchanged.
                int firstFlag = this.firstFlag;
                // Case 2 is the only branch whose owner is a NavController; its payload must be
                // the AddUnitViewModel.
                yield AddUnitScreenKt.recomposeAddUnitScreen(
                    (NavController) this.owner,
                    (AddUnitViewModel) this.payload,
                    firstFlag,
                    this.secondFlag,
                    composer,
                    changed);
            }
            case 3 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                // Cases 3, 5, 7, 10, 11 and default pair a view model with a Function1, while
                // cases 4, 6 and 9 pair one with a Function0, so caseIndex must match both the
                // view model type and the callback arity.
                yield ChangeEmailAddressScreenKt.invokeScreenRootRecompose((ChangeEmailAddressViewModel) this.owner,
                    (Function1) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
            case 4 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                yield CommunityScreenKt.recomposeRoot((CommunityViewModel) this.owner,
                    (Function0) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
            case 5 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                yield DeleteAccountScreenRootKt.rerunScreenRoot((DeleteAccountViewModel) this.owner,
                    (Function1) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
            case 6 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                yield HouseholdRegistrationScreenKt.invokeHouseholdRegistrationScreenRoot((HouseholdRegistrationViewModel) this.owner,
                    (Function0) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
            case 7 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                yield MergeAccountScreenKt.renderRootScreen((MergeAccountViewModel) this.owner,
                    (Function1) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
            case 8 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                // Case 8 is the only branch whose first argument is a flag; owner and payload must
                // both be Strings, as the second constructor supplies.
                yield NotificationEmptyListKt.invokeNotificationEmptyList(this.firstFlag,
                    (String) this.owner, (String) this.payload, this.secondFlag, composer, changed);
            }
            case 9 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                yield PetRegistrationScreenKt.recomposeRoot((PetRegistrationViewModel) this.owner,
                    (Function0) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
            case 10 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                yield SetupPinScreenKt.renderRoot((SetupPinViewModel) this.owner,
                    (Function1) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
            case 11 -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                yield SplashScreenRootKt.recomposeSplashScreenRoot((SplashViewModel) this.owner,
                    (Function1) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
            // Reached for caseIndex 12 and for any unlisted value, including negatives.
            default -> {

                Composer composer = (Composer) runtimeValueOne;
                int changed = (Integer) runtimeValueTwo;

                yield UnblockPinScreenKt.rerunUnblockPinScreenRoot((UnblockPinViewModel) this.owner,
                    (Function1) this.payload, this.firstFlag, this.secondFlag, composer, changed);
            }
        };
    }
}
