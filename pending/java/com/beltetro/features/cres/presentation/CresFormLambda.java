/*
 * Packs two unrelated no-argument callbacks into one Function0, with selector choosing which
 * static call invoke makes and how the four untyped fields are cast. A field holding the wrong
 * type for the chosen branch fails with ClassCastException only when invoke runs.
 */
package com.beltetro.features.cres.presentation;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavController;

import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CresFormLambda implements Function0 {
  public final int selector;

  /**
   * Holds a NavController when selector is 0, and otherwise a List that is passed to
   * openSelectedShuttleLink.
   */
  public final Object owner;

  /**
   * Passed as it is to onBackPressed, but it must be a MutableIntState for any other selector.
   */
  public final MutableState state;

  public final Object first;

  public final Object second;

  public CresFormLambda(Object owner, MutableState state, Object first,
      Object second, int selector) {
    this.selector = selector;
    this.owner = owner;
    this.state = state;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0:
        MutableState mutableState = (MutableState) this.first;
        MutableState mutableState2 = (MutableState) this.second;
        return CresWebViewFormScreenKt.onBackPressed((NavController) this.owner, this.state, mutableState, mutableState2);
      default:
        Context context = (Context) this.first;
        UriHandler uriHandler = (UriHandler) this.second;
        return RideShareBookAShuttleScreenKt.openSelectedShuttleLink((List) this.owner, (MutableIntState) this.state, context, uriHandler);
    }
  }
}
