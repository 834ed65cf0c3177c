/*
 * Forwards layout position reports from three worker form fields into a SnapshotStateMap. Each
 * instance holds the map and a caseIndex, and each invoke passes the map and the LayoutCoordinates
 * argument to the name, contact or ID field handler.
 */
package com.beltetro.features.workpermit.presentation;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

/** Layout callback that records field positions in the worker form, picked by caseIndex. */
public final class WorkPermitLayoutCallbackDispatcher implements Function1 {
  public final int caseIndex;
  /**
   * Passed in rather than created here, so instances built with the same map all write into it.
   */
  public final SnapshotStateMap positions;

  public WorkPermitLayoutCallbackDispatcher(SnapshotStateMap snapshotStateMap, int i) {caseIndex = i;positions = snapshotStateMap;}

  @Override
  public final Object invoke(Object obj) {
    Object lhs;
    switch (caseIndex) {
      case 0:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onNameFieldPositioned(positions, (LayoutCoordinates) obj);
        break;
      case 1:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onContactFieldPositioned(positions, (LayoutCoordinates) obj);
        break;
      // Any caseIndex other than 0 or 1 is treated as the ID field.
      default:
        lhs = WorkPermitWorkerFormScreenKt$WorkPermitWorkerFormScreen$4.onIdFieldPositioned(positions, (LayoutCoordinates) obj);
        break;
    }
    return lhs;
  }
}
