/*
 * Exposes a static default provider as a Function0 whose invoke returns that provider's result
 * unchanged.
 */
package com.beltetro.features.household.presentation.householde_shareqr;

import kotlin.jvm.functions.Function0;

public final class ShareQrDefaultProvider implements Function0 {
  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return HouseHoldShareQRDetailsScreenKt$HouseHoldShareQRDetailsScreen$3$1.provideDefault();
  }
}
