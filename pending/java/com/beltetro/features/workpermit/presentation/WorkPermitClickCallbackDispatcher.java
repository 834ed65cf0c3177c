/*
 * Wraps an onAction callback as a no-argument click handler. The constructor stores onAction
 * together with a caseIndex, and each invoke passes that same onAction to the static handler
 * chosen by caseIndex and returns its result. Branches reach handlers on the form, list, supply
 * material, tool equipment, worker and details screens.
 */
package com.beltetro.features.workpermit.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click callback that forwards to the lambda body picked by caseIndex. */
public final class WorkPermitClickCallbackDispatcher implements Function0 {
  public final int caseIndex;
  /**
   * Shared by all branches; it is handed to the chosen handler on each click rather than called
   * here.
   */
  public final Function1 onAction;

  /**
   * The callback comes first and caseIndex second.
   */
  public WorkPermitClickCallbackDispatcher(Function1 function1, int i) {caseIndex = i;onAction = function1;}

  @Override
  public final Object invoke() {
    Object lhs;
    switch (caseIndex) {
      case 0:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onPermitTypeClick(onAction);
        break;
      case 1:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onStartDateClick(onAction);
        break;
      case 2:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onEndDateClick(onAction);
        break;
      case 3:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onAddItemClick(onAction);
        break;
      case 4:
        lhs = WorkPermitListScreenKt$WorkPermitListScreen$4.onAddWorkPermitClick(onAction);
        break;
      case 5:
        lhs = WorkPermitSupplyMaterialFormScreenKt$WorkPermitSupplyMaterialFormScreen$4.onSaveClick(onAction);
        break;
      case 6:
        lhs = WorkPermitToolEquipmentFormScreenKt$WorkPermitToolEquipmentFormScreen$4.onSaveClick(onAction);
        break;
      case 7:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onSaveClick(onAction);
        break;
      case 8:
        lhs = WorkPermitDetailsScreenKt.onNavigateBack(onAction);
        break;
      case 9:
        lhs = WorkPermitDetailsScreenKt.onPrimaryButtonClick(onAction);
        break;
      case 10:
        lhs = WorkPermitListScreenKt.onNavigateBack(onAction);
        break;
      // Any caseIndex outside 0 to 10 runs WorkPermitListScreenKt.onRefresh, so 11 and an
      // out-of-range index behave the same.
      default:
        lhs = WorkPermitListScreenKt.onRefresh(onAction);
        break;
    }
    return lhs;
  }
}
