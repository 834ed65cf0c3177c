/*
 * Turns typed input events into calls that carry the screen's onAction callback. Each instance
 * pairs one onAction with a caseIndex. Each invoke casts the argument to what the chosen handler
 * expects and forwards it together with onAction: a String for text fields, an Integer for item
 * positions, or a Uri for the worker photo. Branches reach the permit form fields, list search and
 * item clicks, and the supply material, tool equipment and worker forms.
 */
package com.beltetro.features.workpermit.presentation;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** Input callback that forwards to the lambda body picked by caseIndex. */
public final class WorkPermitInputCallbackDispatcher implements Function1 {
  public final int caseIndex;
  /**
   * Never called here; it is passed to every handler.
   */
  public final Function1 onAction;

  /**
   * Callback first and caseIndex second, the same order as the click dispatcher.
   */
  public WorkPermitInputCallbackDispatcher(Function1 function1, int i) {caseIndex = i;onAction = function1;}

  @Override
  public final Object invoke(Object obj) {
    Object lhs;
    switch (caseIndex) {
      case 0:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onPermitTypeChange(onAction, (String) obj);
        break;
      case 1:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onContractorNameChange(onAction, (String) obj);
        break;
      case 2:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onContactNumberChange(onAction, (String) obj);
        break;
      case 3:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onStartDateChange(onAction, (String) obj);
        break;
      case 4:
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5.onEndDateChange(onAction, (String) obj);
        break;
      case 5:
        // Cases 5, 6, 7 and 9 unbox the argument into an int before the call, so a null argument
        // there throws NullPointerException. Null text or Uri values pass their casts unchanged.
        int i = (Integer) obj;
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5$1$11.onItemSelected(onAction, i);
        break;
      case 6:
        int i2 = (Integer) obj;
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5$1$7.onItemSelected(onAction, i2);
        break;
      case 7:
        int i3 = (Integer) obj;
        lhs = WorkPermitFormScreenKt$WorkPermitFormScreen$5$1$9.onItemSelected(onAction, i3);
        break;
      case 8:
        lhs = WorkPermitListScreenKt$WorkPermitListScreen$5.onSearchQueryChange(onAction, (String) obj);
        break;
      case 9:
        int i4 = (Integer) obj;
        lhs = WorkPermitListScreenKt$WorkPermitListScreen$5$1$2.onItemClick(onAction, i4);
        break;
      case 10:
        lhs = WorkPermitSupplyMaterialFormScreenKt$WorkPermitSupplyMaterialFormScreen$4.onMaterialNameChange(onAction, (String) obj);
        break;
      case 11:
        lhs = WorkPermitSupplyMaterialFormScreenKt$WorkPermitSupplyMaterialFormScreen$4.onQuantityChange(onAction, (String) obj);
        break;
      case 12:
        lhs = WorkPermitSupplyMaterialFormScreenKt$WorkPermitSupplyMaterialFormScreen$4.onUnitChange(onAction, (String) obj);
        break;
      case 13:
        lhs = WorkPermitToolEquipmentFormScreenKt$WorkPermitToolEquipmentFormScreen$4.onToolNameChange(onAction, (String) obj);
        break;
      case 14:
        lhs = WorkPermitToolEquipmentFormScreenKt$WorkPermitToolEquipmentFormScreen$4.onQuantityChange(onAction, (String) obj);
        break;
      case 15:
        // Case 15 is the only branch that expects an android.net.Uri; any other argument type
        // fails the cast here.
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onPhotoSelected(onAction, (Uri) obj);
        break;
      case 16:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onFirstNameChange(onAction, (String) obj);
        break;
      case 17:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onLastNameChange(onAction, (String) obj);
        break;
      case 18:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onPositionChange(onAction, (String) obj);
        break;
      case 19:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onContactNumberChange(onAction, (String) obj);
        break;
      // Every caseIndex outside 0 to 19 goes to onIdNumberChange, so 20 and 25 both edit the
      // worker ID number.
      default:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onIdNumberChange(onAction, (String) obj);
        break;
    }
    return lhs;
  }
}
