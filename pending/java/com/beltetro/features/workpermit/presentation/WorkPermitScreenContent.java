/*
 * Re-runs one of the five full work permit screens. Construction captures the WorkPermitState, the
 * SnackbarHostState, the onAction and onNavigationAction callbacks and two flag ints. On each
 * invoke they are passed in that order, followed by the Composer and the incoming int, to the
 * screen function picked by caseIndex.
 */
package com.beltetro.features.workpermit.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorkPermitScreenContent implements Function2 {
  public final int caseIndex;
  public final WorkPermitState workPermitState;
  public final SnackbarHostState snackbarHostState;
  public final Function1 onAction;
  public final Function1 onNavigationAction;
  public final int changed;
  public final int changed1;

  /**
   * caseIndex is the seventh and last argument; i and i2 become changed and changed1.
   */
  public WorkPermitScreenContent(WorkPermitState workPermitState,
      SnackbarHostState snackbarHostState, Function1 function1,
      Function1 function12, int i, int i2, int i3) {caseIndex = i3;this.workPermitState = workPermitState;this.snackbarHostState = snackbarHostState;onAction = function1;onNavigationAction = function12;changed = i;changed1 = i2;}

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Object lhs;
    Composer composer = (Composer) obj;
    // The int argument is unboxed here, so a null second argument throws before any screen
    // function is called.
    int i = (Integer) obj2;
    switch (caseIndex) {
      case 0:
        lhs = WorkPermitDetailsScreenKt.invokeWorkPermitDetailsScreen(workPermitState, snackbarHostState, onAction, onNavigationAction, changed, changed1, composer, i);
        break;
      case 1:
        lhs = WorkPermitFormScreenKt.recomposeWorkPermitFormScreen(workPermitState, snackbarHostState, onAction, onNavigationAction, changed, changed1, composer, i);
        break;
      case 2:
        lhs = WorkPermitSupplyMaterialFormScreenKt.renderSupplyMaterialScreen(workPermitState, snackbarHostState, onAction, onNavigationAction, changed, changed1, composer, i);
        break;
      case 3:
        lhs = WorkPermitToolEquipmentFormScreenKt.recomposeToolEquipmentFormScreen(workPermitState, snackbarHostState, onAction, onNavigationAction, changed, changed1, composer, i);
        break;
      // Every caseIndex other than 0 to 3 selects the worker form screen.
      default:
        lhs = WorkPermitWorkerFormScreenKt.workerFormScreenContent(workPermitState, snackbarHostState, onAction, onNavigationAction, changed, changed1, composer, i);
        break;
    }
    return lhs;
  }
}
