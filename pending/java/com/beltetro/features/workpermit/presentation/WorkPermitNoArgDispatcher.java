/*
 * Supplies three argument-free details screen handlers, chosen by caseIndex: 0 for end date, 1 for
 * start date, and any other value for permit type.
 */
package com.beltetro.features.workpermit.presentation;

import kotlin.jvm.functions.Function0;

/** No-argument lambda whose body is picked by caseIndex. */
public final class WorkPermitNoArgDispatcher implements Function0 {
  public final int caseIndex;

  /**
   * caseIndex is the only state, so the handlers get nothing from this instance.
   */
  public WorkPermitNoArgDispatcher(int i) {caseIndex = i;}

  @Override
  public final Object invoke() {
    Object lhs;
    switch (caseIndex) {
      case 0:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1.onEndDateClick();
        break;
      case 1:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1.onStartDateClick();
        break;
      default:
        lhs = WorkPermitDetailsScreenKt$WorkPermitDetailsScreen$4$1.onPermitTypeClick();
        break;
    }
    return lhs;
  }
}
