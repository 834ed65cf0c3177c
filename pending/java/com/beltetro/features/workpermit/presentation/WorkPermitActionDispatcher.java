/*
 * Turns one int into one of many one-argument callbacks for the work permit screens. The
 * constructor fixes caseIndex, and each invoke switches on it, casts the single argument to the
 * type that branch expects, and forwards it to a static handler, returning whatever that handler
 * returns. Branches 9 to 18 pair an action handler with a navigation-action handler for the form,
 * list, supply material, tool equipment and worker screens.
 */
package com.beltetro.features.workpermit.presentation;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

/** One-argument lambda whose body is picked by caseIndex. */
public final class WorkPermitActionDispatcher implements Function1 {
  /**
   * Set once at construction and read on every invoke, so one instance takes the same branch for
   * its whole life.
   */
  public final int caseIndex;

  public WorkPermitActionDispatcher(int i) {caseIndex = i;}

  @Override
  public final Object invoke(Object obj) {
    Object lhs;
    Object obj2 = obj;
    switch (caseIndex) {
      // Case 0 is the only branch that takes a LazyListScope; the others take a String, an Integer
      // or one of the two action types.
      case 0:
        lhs = ComposableSingletons$WorkPermitDetailsScreenKt$3.addItems(
            (LazyListScope) obj2);
        break;
      case 1:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1.onPermitTypeChange(
            (String) obj2);
        break;
      case 2:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1.onStartDateChange(
            (String) obj2);
        break;
      case 3:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1.onContractorNameChange(
            (String) obj2);
        break;
      case 4:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1.onContactNumberChange(
            (String) obj2);
        break;
      case 5:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1.onEndDateChange(
            (String) obj2);
        break;
      // Cases 6 to 8 pass the boxed Integer through without unboxing it, so this class itself does
      // not fail on a null here.
      case 6:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1$1$11.onItemClick(
            (Integer) obj2);
        break;
      case 7:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1$1$7.onItemClick(
            (Integer) obj2);
        break;
      case 8:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1$1$9.onItemClick(
            (Integer) obj2);
        break;
      case 9:
        lhs = WorkPermitFormScreenKt.onRootAction(
            (WorkPermitAction) obj2);
        break;
      case 10:
        lhs = WorkPermitFormScreenKt.onRootNavigationAction(
            (WorkPermitNavigationAction) obj2);
        break;
      case 11:
        lhs = WorkPermitListScreenKt.onPreviewAction(
            (WorkPermitAction) obj2);
        break;
      case 12:
        lhs = WorkPermitListScreenKt.onPreviewNavigationAction(
            (WorkPermitNavigationAction) obj2);
        break;
      case 13:
        lhs = WorkPermitSupplyMaterialFormScreenKt.onPreviewAction(
            (WorkPermitAction) obj2);
        break;
      case 14:
        lhs = WorkPermitSupplyMaterialFormScreenKt.onPreviewNavigationAction(
            (WorkPermitNavigationAction) obj2);
        break;
      case 15:
        lhs = WorkPermitToolEquipmentFormScreenKt.onPreviewAction(
            (WorkPermitAction) obj2);
        break;
      case 16:
        lhs = WorkPermitToolEquipmentFormScreenKt.onPreviewNavigationAction(
            (WorkPermitNavigationAction) obj2);
        break;
      case 17:
        lhs = WorkPermitWorkerFormScreenKt.onPreviewAction(
            (WorkPermitAction) obj2);
        break;
      // Every caseIndex not listed lands here, so 18, 99 and -1 all reach the worker form
      // navigation handler. A new branch needs a number that no existing case already uses.
      default:
        lhs = WorkPermitWorkerFormScreenKt.onPreviewNavigationAction(
            (WorkPermitNavigationAction) obj2);
        break;
    }
    return lhs;
  }
}
