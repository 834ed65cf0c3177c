/*
 * Forwards image-related events, together with a stored MutableState, through Function1. caseId 0
 * expects a Coil AsyncImagePainter.State.Success and any other caseId expects a LayoutCoordinates.
 * Each is passed with the state to its own static handler.
 */
package com.beltetro.features.household.presentation.householde_shareqr;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function1;

public final class ShareQrImageStateHandler implements Function1 {
  // Selects which image callback this instance runs.
  public final int caseId;
  /**
   * Every invoke passes this same object to the handler. Two instances built around one
   * MutableState, say with cases 0 and 1, therefore both reach it.
   */
  public final MutableState state;

  public ShareQrImageStateHandler(MutableState mutableState, int i) {
    this.caseId = i;
    this.state = mutableState;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.caseId) {
      case 0:
        return HouseHoldShareQRDetailsScreenKt$HouseHoldShareQRDetailsScreen$3$1.onImageSuccess(this.state, (AsyncImagePainter.State.Success) obj);
      default:
        return HouseHoldShareQRDetailsScreenKt$HouseHoldShareQRDetailsScreen$3$1.onImagePositioned(this.state, (LayoutCoordinates) obj);
    }
  }
}
