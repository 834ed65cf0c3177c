/*
 * Restarts one of seven composables (success and image-selector dialogs, two toolbars and three
 * paged list screens), each of which takes six arguments. Each instance holds six argument slots,
 * the changed and default ints, and a selector. invoke switches on the selector, casts the slots
 * back to the target's parameter types and passes the Composer and int it was called with. Each
 * constructor fills the slots in a different order, so the choice of constructor must match the
 * branches that read them.
 */
package com.beltetro.components.dialog;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;

import com.beltetro.components.dialog.image_selector.ImageSelectorDialogKt;
import com.beltetro.components.toolbar.ServiceToolbarKt;
import com.beltetro.components.toolbar.TopBarKt;
import com.beltetro.features.gatepass.presentation.GatePassListScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassState;
import com.beltetro.features.notification_list.presentation.NotificationListScreenKt;
import com.beltetro.features.notification_list.presentation.NotificationListState;
import com.beltetro.features.workpermit.presentation.WorkPermitListScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitState;
import com.beltetro.shared.enums.ToolBarDesignType;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
  public final int $$changedBits;
  public final int $$default;
  /**
   * The type held by each slot depends on selector; for example, firstArg is a Modifier in cases 0
   * to 3 but a NavController in cases 4 to 6.
   */
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final Object fourthArg;
  public final Object fifthArg;
  public final Object sixthArg;
  public final int selector;

  /**
   * Fills the slots in parameter order, which fits cases 1 and 2; those branches read first
   * through sixth in sequence. The Function parameter lets fifthArg hold either a Function0 for
   * case 1 or a Function2 for case 2.
   */
  public ScreenContentLambda(Modifier modifier, String str, String str2, Function0 function0, Function function, Object obj, int i, int i2, int i3) {
    this.selector = i3;
    this.firstArg = modifier;
    this.secondArg = str;
    this.thirdArg = str2;
    this.fourthArg = function0;
    this.fifthArg = function;
    this.sixthArg = obj;
    this.$$changedBits = i;
    this.$$default = i2;
  }

  /**
   * Parameters arrive in the order first, fourth, fifth, second, third, sixth. That is the order
   * in which cases 0 and 3 to 6 read the slots, so each target receives the arguments in the order
   * they were passed here. For example, the screen state passed second lands in fourthArg, and the
   * list-screen branches pass fourthArg second.
   */
  public ScreenContentLambda(Object first, Object fourth, Object fifth, Object second, Object third, Object sixth, int i, int i2, int i3) {
    this.selector = i3;
    this.firstArg = first;
    this.fourthArg = fourth;
    this.fifthArg = fifth;
    this.secondArg = second;
    this.thirdArg = third;
    this.sixthArg = sixth;
    this.$$changedBits = i;
    this.$$default = i2;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // Values 0 to 5 have their own branches, and any other value falls to the work permit list
    // screen.
    switch (this.selector) {
      case 0:
        // Reads the slots as first, fourth, fifth, second, third, sixth, matching the reordering
        // constructor rather than the positional one.
        return SuccessDialogKt.recomposeSuccessDialog((Modifier) this.firstArg, (Function0) this.fourthArg, (ImageVector) this.fifthArg, (String) this.secondArg, (String) this.thirdArg, (String) this.sixthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 1:
        return ImageSelectorDialogKt.composeImageSelectorDialog((Modifier) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (Function0) this.fourthArg, (Function0) this.fifthArg, (Function0) this.sixthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 2:
        return ServiceToolbarKt.invokeServiceToolbar((Modifier) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (Function0) this.fourthArg, (Function2) this.fifthArg, (ToolBarDesignType) this.sixthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 3:
        // Here the second and third slots carry Function2 and Function3 content while fourthArg
        // holds a Function3, so every slot except firstArg and sixthArg is composable content.
        return TopBarKt.invokeToolBar((Modifier) this.firstArg, (Function3) this.fourthArg, (Function2) this.fifthArg, (Function2) this.secondArg, (Function3) this.thirdArg, (PaddingValues) this.sixthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 4:
        // Cases 4 to 6 have the same shape: they differ only in the screen state type and the
        // target, and all of them read the slots in the reordered sequence.
        return GatePassListScreenKt.invokeGatePassListScreen((NavController) this.firstArg, (GatePassState) this.fourthArg, (LazyPagingItems) this.fifthArg, (SnackbarHostState) this.secondArg, (Function1) this.thirdArg, (Function1) this.sixthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      case 5:
        return NotificationListScreenKt.renderNotificationListScreen((NavController) this.firstArg, (NotificationListState) this.fourthArg, (LazyPagingItems) this.fifthArg, (SnackbarHostState) this.secondArg, (Function1) this.thirdArg, (Function1) this.sixthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
      default:
        return WorkPermitListScreenKt.invokeWorkPermitListScreen((NavController) this.firstArg, (WorkPermitState) this.fourthArg, (LazyPagingItems) this.fifthArg, (SnackbarHostState) this.secondArg, (Function1) this.thirdArg, (Function1) this.sixthArg, this.$$changedBits, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
    }
  }
}
