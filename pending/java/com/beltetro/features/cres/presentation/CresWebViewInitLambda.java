/*
 * Casts its single argument to WebView and forwards it to onWebViewUpdated, returning that call's
 * result.
 */
package com.beltetro.features.cres.presentation;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class CresWebViewInitLambda implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    return CresWebViewFormScreenKt$CresWebViewFormScreen$2.onWebViewUpdated((WebView) obj);
  }
}
