/*
 * Moves a promotions pager forward or back by one page when called with no arguments. It captures
 * the pager state, the item list, a coroutine scope and a mutable index, and passes all four to
 * the chosen page-change function.
 */
package com.beltetro.components.dialog;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PromotionsDialogAction implements Function0 {
  public final PagerState pagerState;
  public final List items;
  public final CoroutineScope coroutineScope;
  public final MutableIntState indexState;
  public final int selector;

  /**
   * The selector alone decides direction, and the other four values are handed over unchanged on
   * every call.
   */
  public PromotionsDialogAction(PagerState pagerState, List list, CoroutineScope coroutineScope, MutableIntState mutableIntState, int i) {
    this.selector = i;
    this.pagerState = pagerState;
    this.items = list;
    this.coroutineScope = coroutineScope;
    this.indexState = mutableIntState;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Only 0 means next page; any other selector value, not just 1, goes to the previous page.
    switch (this.selector) {
      case 0:
        return PromotionsDialogKt$PromotionsDialog$2.goToNextPage(this.pagerState, this.items, this.coroutineScope, this.indexState);
      default:
        return PromotionsDialogKt$PromotionsDialog$2.goToPreviousPage(this.pagerState, this.items, this.coroutineScope, this.indexState);
    }
  }
}
