/*
 * Returns, on each invoke call, a value picked by the fixed index and built from the stored
 * Context through one of three static calls.
 */
package com.beltetro.core.di;

import android.content.Context;

import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;

import kotlin.jvm.functions.Function0;

public final class DispatchingContextSupplier implements Function0 {

  public final int index;

  public final Context context;

  public DispatchingContextSupplier(Context context, int index) {
    this.index = index;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    // Only 0 and 1 are matched; any other index, such as 2 or -1, falls to the default branch.
    switch (index) {
      case 0: return DataStoreModule.authDataStoreFile(context);
      case 1: return DataStoreModule.userDataStoreFile(context);
      default: return RideShareBookAShuttleScreenKt.provideBookAShuttleScreen(context);
    }
  }
}
