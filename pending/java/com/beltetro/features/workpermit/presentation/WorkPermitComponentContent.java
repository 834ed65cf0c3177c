/*
 * Re-runs one of fourteen preview composables, chosen by caseIndex, when invoked with a Composer
 * and an int. It passes the stored changed value, the Composer and the incoming int to the chosen
 * recompose function. Besides the work permit screens and list items, the branches reach previews
 * from other features: terms-and-conditions text, checkbox fields, shimmer inputs, notification
 * cards and the household empty screen.
 */
package com.beltetro.features.workpermit.presentation;

import androidx.compose.runtime.Composer;

import com.beltetro.components.annotated.AnnotatedTermsAndConditionKt;
import com.beltetro.components.checkbox.CheckboxWithTextFieldKt;
import com.beltetro.components.shimmer.ShimmerInputFieldKt;
import com.beltetro.features.change_email_address.presentation.components.ImportantNotificationCardKt;
import com.beltetro.features.household.presentation.household_landing.empty_screen.HouseHoldLandingEmptyScreenKt;
import com.beltetro.features.workpermit.presentation.components.SupplyMaterialListKt;
import com.beltetro.features.workpermit.presentation.components.WorkPermitListKt;
import com.beltetro.features.workpermit.presentation.workpermit_list.WorkPermitListShimmerKt;

import kotlin.jvm.functions.Function2;

/** Composable restart lambda whose target is picked by caseIndex. */
public final class WorkPermitComponentContent implements Function2 {
  public final int caseIndex;
  /**
   * Keeps the flags value from construction so the rerun sees the same value; every branch
   * receives it first, ahead of the Composer.
   */
  public final int changed;

  /**
   * The two ints are swapped relative to the field order: the first parameter becomes changed and
   * the second becomes caseIndex. So new WorkPermitComponentContent(0, 5) selects the supply
   * material list item preview with changed 0.
   */
  public WorkPermitComponentContent(int i, int i2) {caseIndex = i2;changed = i;}

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Object lhs;
    Composer composer = (Composer) obj;
    // Unboxing the second argument means a null there throws NullPointerException before any
    // branch runs.
    int i = (Integer) obj2;
    switch (caseIndex) {
      case 0:
        lhs = WorkPermitFormScreenKt.recomposeWorkPermitFormScreenPreview(changed, composer, i);
        break;
      case 1:
        lhs = WorkPermitListScreenKt.recomposeWorkPermitListScreenPreview(changed, composer, i);
        break;
      case 2:
        lhs = WorkPermitSupplyMaterialFormScreenKt.recomposeWorkPermitSupplyMaterialFormScreenPreview(changed, composer, i);
        break;
      case 3:
        lhs = WorkPermitToolEquipmentFormScreenKt.recomposeWorkPermitToolEquipmentFormScreenPreview(changed, composer, i);
        break;
      case 4:
        lhs = WorkPermitWorkerFormScreenKt.recomposeWorkPermitWorkerFormScreenPreview(changed, composer, i);
        break;
      case 5:
        lhs = SupplyMaterialListKt.recomposeSupplyMaterialListItemPreview(changed, composer, i);
        break;
      case 6:
        lhs = WorkPermitListKt.recomposeWorkPermitItemsPreview(changed, composer, i);
        break;
      case 7:
        lhs = WorkPermitListShimmerKt.recomposeWorkPermitShimmerItemPreview(changed, composer, i);
        break;
      case 8:
        lhs = AnnotatedTermsAndConditionKt.recomposeAnnotatedTermsAndConditionPreview(changed, composer, i);
        break;
      case 9:
        lhs = CheckboxWithTextFieldKt.recomposeCheckboxWithTextFieldPreview(changed, composer, i);
        break;
      case 10:
        lhs = ShimmerInputFieldKt.recomposeShimmerInputFieldPreview(changed, composer, i);
        break;
      case 11:
        lhs = ImportantNotificationCardKt.recomposeImportantNotificationCardPreviews(changed, composer, i);
        break;
      // Case 11 and the default both call recomposeImportantNotificationCardPreviews, but from two
      // different packages: change_email_address here and merge_account in the fallback.
      case 12:
        lhs = HouseHoldLandingEmptyScreenKt.recomposeSecurityEmptyScreenPreview(changed, composer, i);
        break;
      default:
        lhs = com.beltetro.features.merge_account.presentation.components.ImportantNotificationCardKt.recomposeImportantNotificationCardPreviews(changed, composer, i);
        break;
    }
    return lhs;
  }
}
