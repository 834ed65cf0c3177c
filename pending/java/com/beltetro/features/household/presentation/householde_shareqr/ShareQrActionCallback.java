/*
 * Packs two no-argument callbacks behind Function0. With caseId 0, target is cast to a
 * MutableState and passed to updateState. With any other caseId, it is cast to a NavController for
 * navigateFromShareQr.
 */
package com.beltetro.features.household.presentation.householde_shareqr;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ShareQrActionCallback implements Function0 {
  // Selects which callback this instance runs; the target's type depends on it.
  public final int caseId;
  /**
   * Typed as Object so both cases can share one field. The caller must pair it with the matching
   * caseId.
   */
  public final Object target;

  public ShareQrActionCallback(int i, Object obj) {
    this.caseId = i;
    this.target = obj;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return HouseHoldShareQRDetailsScreenKt$HouseHoldShareQRDetailsScreen$3$1.updateState((MutableState) this.target);
      default:
        return HouseHoldShareQRDetailsScreenKt.navigateFromShareQr((NavController) this.target);
    }
  }
}
