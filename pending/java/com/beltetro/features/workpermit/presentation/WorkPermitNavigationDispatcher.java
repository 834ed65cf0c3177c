/*
 * Routes WorkPermitNavigationAction values to one of six handlers of the work permit graph. Each
 * handler receives the NavHostController stored at construction, caseIndex decides which handler
 * runs, and the handler's result is returned unchanged.
 */
package com.beltetro.features.workpermit.presentation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

/** Navigation handler of the work permit graph, picked by caseIndex. */
public final class WorkPermitNavigationDispatcher implements Function1 {
  public final int caseIndex;
  /**
   * Held by reference and handed to every handler; this class does not navigate on its own.
   */
  public final NavHostController navController;

  /**
   * Controller first, then caseIndex.
   */
  public WorkPermitNavigationDispatcher(NavHostController navHostController, int i) {caseIndex = i;navController = navHostController;}

  @Override
  public final Object invoke(Object obj) {
    Object lhs;
    switch (caseIndex) {
      case 0:
        lhs = WorkPermitGraphKt$workPermitGraph$1$1.handleNavigationAction(navController, (WorkPermitNavigationAction) obj);
        break;
      case 1:
        lhs = WorkPermitGraphKt$workPermitGraph$1$2.handleNavigationAction(navController, (WorkPermitNavigationAction) obj);
        break;
      case 2:
        lhs = WorkPermitGraphKt$workPermitGraph$1$3.handleNavigationAction(navController, (WorkPermitNavigationAction) obj);
        break;
      case 3:
        lhs = WorkPermitGraphKt$workPermitGraph$1$4.handleNavigationAction(navController, (WorkPermitNavigationAction) obj);
        break;
      case 4:
        lhs = WorkPermitGraphKt$workPermitGraph$1$5.handleNavigationAction(navController, (WorkPermitNavigationAction) obj);
        break;
      // Any caseIndex outside 0 to 4 reaches the sixth handler,
      // WorkPermitGraphKt$workPermitGraph$1$6.
      default:
        lhs = WorkPermitGraphKt$workPermitGraph$1$6.handleNavigationAction(navController, (WorkPermitNavigationAction) obj);
        break;
    }
    return lhs;
  }
}
