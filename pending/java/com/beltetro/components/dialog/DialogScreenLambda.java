/*
 * Restarts one of sixteen composables (dialogs, list items, a snackbar, a stepper header and
 * several feature screens) by storing that composable's arguments and replaying them when called.
 * Each constructor stores up to four argument objects in the slots firstArg to fourthArg, plus two
 * int flags and a selector. invoke then takes a Composer and an int from its caller. It switches
 * on selector, casts each slot back to the type the chosen target expects, and returns that
 * target's result. The constructor used and the selector must agree, because every branch casts
 * its slots without checking them first.
 */
package com.beltetro.components.dialog;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavController;

import com.beltetro.components.list.RadioButtonSelectionListKt;
import com.beltetro.components.list_item.ListItemLayoutKt;
import com.beltetro.components.list_item.VehicleListItemKt;
import com.beltetro.components.snackbar.CustomSnackBarKt;
import com.beltetro.components.stepper.StepperHeaderKt;
import com.beltetro.features.billspayment.presentation.billspayment_details.BillsPaymentDetailsScreenKt;
import com.beltetro.features.billspayment.presentation.billspayment_details.BillsPaymentDetailsState;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressScreenKt;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressState;
import com.beltetro.features.emergency.presentation.EmergencyDialogScreenKt;
import com.beltetro.features.emergency.presentation.EmergencyViewModel;
import com.beltetro.features.household.presentation.household_details.HouseHoldDetailsScreenKt;
import com.beltetro.features.household.presentation.household_details.HouseholdDetailsState;
import com.beltetro.features.household_registration.presentation.HouseholdRegistrationScreenKt;
import com.beltetro.features.household_registration.presentation.HouseholdRegistrationState;
import com.beltetro.features.merge_account.presentation.MergeAccountScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountState;
import com.beltetro.features.pet_registration.presentation.PetRegistrationScreenKt;
import com.beltetro.features.pet_registration.presentation.PetRegistrationState;
import com.beltetro.features.registration.presentation.RegistrationScreenKt;
import com.beltetro.features.registration.presentation.RegistrationState;
import com.beltetro.features.setup_pin.presentation.SetupPinScreenKt;
import com.beltetro.features.setup_pin.presentation.SetupPinState;
import com.beltetro.features.unblock_pin.presentation.UnblockPinScreenKt;
import com.beltetro.features.unblock_pin.presentation.UnblockPinState;
import com.beltetro.features.visitor_management.domain.model.Vehicle;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;

// Shared recomposition callback; selector picks which composable is restarted.
public final class DialogScreenLambda implements Function2 {
  /**
   * Passed unchanged to every target, as the int right after the four objects in most branches but
   * as the leading argument in cases 5 and 8.
   */
  public final int $$changedBits;
  /**
   * The four slots hold plain Objects, and what each one contains depends on selector and on which
   * constructor filled it, so one slot may be a Modifier in one instance and a screen state in
   * another.
   */
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final Object fourthArg;
  /**
   * Passed straight after $$changedBits in most branches; in cases 5 and 8 it follows the fourth
   * slot instead.
   */
  public final int $$default;
  /**
   * Values 0 to 14 each have their own branch, and any other value, including 15 and negatives,
   * falls to the stepper header branch.
   */
  public final int selector;

  /**
   * Matches cases 5 and 8, which take the NavController, state, Function1 and Flow in this order.
   * The changed flags come first here because those two targets also expect them first.
   */
  public DialogScreenLambda(int changed, NavController navController, Object state, Function1 handler, Flow flow, int defaults, int selector) {
    this.selector = selector;
    this.$$changedBits = changed;
    this.firstArg = navController;
    this.secondArg = state;
    this.thirdArg = handler;
    this.fourthArg = flow;
    this.$$default = defaults;
  }

  /**
   * Always selects case 7. The action goes into thirdArg and the first handler into secondArg, and
   * case 7 reads thirdArg before secondArg. The target therefore still receives view model,
   * action, first handler, second handler in the constructor's order.
   */
  public DialogScreenLambda(EmergencyViewModel emergencyViewModel, Function0 action, Function1 firstHandler, Function1 secondHandler, int changed, int defaults) {
    this.selector = 7;
    this.firstArg = emergencyViewModel;
    this.thirdArg = action;
    this.secondArg = firstHandler;
    this.fourthArg = secondHandler;
    this.$$changedBits = changed;
    this.$$default = defaults;
  }

  /**
   * The handler is stored in fourthArg and the action in thirdArg. Cases 9 and 11 read fourthArg
   * before thirdArg, so their targets get state, snackbar host, handler, action. A branch that
   * casts thirdArg to Function1 would fail on the Function0 stored here.
   */
  public DialogScreenLambda(Object state, SnackbarHostState snackbarHostState, Function1 handler, Function0 action, int changed, int defaults, int selector) {
    this.selector = selector;
    this.firstArg = state;
    this.secondArg = snackbarHostState;
    this.fourthArg = handler;
    this.thirdArg = action;
    this.$$changedBits = changed;
    this.$$default = defaults;
  }

  /**
   * Stores arguments by position for the remaining cases. The last parameter is typed as
   * kotlin.Function, so fourthArg can hold a Function1, Function2 or Function3, which cases 1, 2
   * and 4 cast it back to.
   */
  public DialogScreenLambda(Object first, Object second, Object third, Function function, int changed, int defaults, int selector) {
    this.selector = selector;
    this.firstArg = first;
    this.secondArg = second;
    this.thirdArg = third;
    this.fourthArg = function;
    this.$$changedBits = changed;
    this.$$default = defaults;
  }

  /**
   * Fixes selector to 15, which reaches the default branch. The first two texts are stored
   * crosswise, and that branch reads secondArg before firstArg, so the order is restored. For
   * example, ("a", "b", 3, "c") stores secondArg="a" and firstArg="b", and the target receives
   * "a", "b", 3, "c".
   */
  public DialogScreenLambda(String firstText, String secondText, Integer number, String thirdText, int changed, int defaults) {
    this.selector = 15;
    this.secondArg = firstText;
    this.firstArg = secondText;
    this.thirdArg = number;
    this.fourthArg = thirdText;
    this.$$changedBits = changed;
    this.$$default = defaults;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // obj is cast to Composer and obj2 is unboxed as an Integer in every branch. A null obj2
    // throws NullPointerException, and a slot holding the wrong type throws ClassCastException at
    // its cast.
    switch (this.selector) {
      case 0:
        return InfoDialogKt.recomposeInfoDialog((Modifier) this.firstArg, (String) this.secondArg, (Function0) this.thirdArg, (Function0) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 1:
        return RadioButtonSelectionListKt.recomposeRadioButtonSelectionList((Modifier) this.firstArg, (String) this.secondArg, (List) this.thirdArg, (Function1) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 2:
        // In this layout branch all three trailing slots hold composable Function2 content rather
        // than callbacks.
        return ListItemLayoutKt.recomposeListItemLayout((Modifier) this.firstArg, (Function2) this.secondArg, (Function2) this.thirdArg, (Function2) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 3:
        return VehicleListItemKt.recomposeVehicleListItem((Modifier) this.firstArg, (Vehicle) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 4:
        return CustomSnackBarKt.recomposeCustomSnackBar((Modifier) this.firstArg, (SnackbarHostState) this.secondArg, (Shape) this.thirdArg, (Function3) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 5:
        return BillsPaymentDetailsScreenKt.recomposeBillsPaymentDetailsScreen(this.$$changedBits, (NavController) this.firstArg, (BillsPaymentDetailsState) this.secondArg, (Function1) this.thirdArg, (Flow) this.fourthArg, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 6:
        return ChangeEmailAddressScreenKt.invokeScreenRecompose((ChangeEmailAddressState) this.firstArg, (SnackbarHostState) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 7:
        // The second and third slots are read in crossed order to undo the swap made by the
        // emergency constructor.
        return EmergencyDialogScreenKt.rerunDialogScreenRoot((EmergencyViewModel) this.firstArg, (Function0) this.thirdArg, (Function1) this.secondArg, (Function1) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 8:
        return HouseHoldDetailsScreenKt.recomposeHouseHoldDetailsScreen(this.$$changedBits, (NavController) this.firstArg, (HouseholdDetailsState) this.secondArg, (Function1) this.thirdArg, (Flow) this.fourthArg, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 9:
        // The fourth slot is passed before the third here, matching how the snackbar-host
        // constructor stores handler and action.
        return HouseholdRegistrationScreenKt.invokeHouseholdRegistrationScreen((HouseholdRegistrationState) this.firstArg, (SnackbarHostState) this.secondArg, (Function1) this.fourthArg, (Function0) this.thirdArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 10:
        return MergeAccountScreenKt.recomposeMergeAccountScreen((MergeAccountState) this.firstArg, (SnackbarHostState) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 11:
        return PetRegistrationScreenKt.recomposeScreen((PetRegistrationState) this.firstArg, (SnackbarHostState) this.secondArg, (Function1) this.fourthArg, (Function0) this.thirdArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 12:
        return RegistrationScreenKt.renderRegistrationScreen((RegistrationState) this.firstArg, (SnackbarHostState) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 13:
        return SetupPinScreenKt.renderSetupPinScreen((SetupPinState) this.firstArg, (SnackbarHostState) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 14:
        return UnblockPinScreenKt.rerunUnblockPinScreen((UnblockPinState) this.firstArg, (SnackbarHostState) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      default:
        // Unlike every numbered case, firstArg and secondArg are read in reverse order, which
        // relies on the crosswise store done by the text constructor.
        return StepperHeaderKt.recomposeStepperHeader((String) this.secondArg, (String) this.firstArg, (Integer) this.thirdArg, (String) this.fourthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
    }
  }
}
