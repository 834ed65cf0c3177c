/*
 * Re-runs one of the four form screen roots. It holds a WorkPermitViewModel, an onAction callback
 * and two flag ints from construction, and on each invoke forwards them with the Composer and the
 * incoming int to the root function picked by caseIndex.
 */
package com.beltetro.features.workpermit.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorkPermitFormContent implements Function2 {
  public final int caseIndex;
  public final WorkPermitViewModel viewModel;
  public final Function1 onAction;
  public final int changed;
  public final int changed1;

  /**
   * caseIndex is the last constructor argument; the preceding i and i2 become changed and
   * changed1, in that order.
   */
  public WorkPermitFormContent(WorkPermitViewModel viewModel, Function1 function1, int i,
      int i2, int i3) {caseIndex = i3;this.viewModel = viewModel;onAction = function1;changed = i;changed1 = i2;}

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Object lhs;
    Composer composer = (Composer) obj;
    int i = (Integer) obj2;
    switch (caseIndex) {
      case 0:
        lhs = WorkPermitFormScreenKt.recomposeWorkPermitFormScreenRoot(viewModel, onAction, changed, changed1, composer, i);
        break;
      case 1:
        lhs = WorkPermitSupplyMaterialFormScreenKt.renderScreenRoot(viewModel, onAction, changed, changed1, composer, i);
        break;
      case 2:
        lhs = WorkPermitToolEquipmentFormScreenKt.recomposeToolEquipmentFormScreenRoot(viewModel, onAction, changed, changed1, composer, i);
        break;
      // Every caseIndex other than 0, 1 or 2 selects the worker form root.
      default:
        lhs = WorkPermitWorkerFormScreenKt.workerFormScreenRootContent(viewModel, onAction, changed, changed1, composer, i);
        break;
    }
    return lhs;
  }
}
