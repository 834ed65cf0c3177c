/*
 * Builds an OkHttp Interceptor from four providers: an auth-credentials DataStore, a
 * ConverterHelper, a Context and a Gson. It hands all four to
 * InterceptorModule.provideAuthInterceptor. The constructor and the static create method only
 * store the providers, and no dependency is resolved until get is called.
 */
package com.beltetro.core.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.google.gson.Gson;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.models.AuthCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideAuthInterceptorFactory implements Factory<Interceptor> {
  private final Provider<DataStore<AuthCredentials>> authDataStoreProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public InterceptorModule_ProvideAuthInterceptorFactory(
      Provider<DataStore<AuthCredentials>> authDataStoreProvider,
      Provider<ConverterHelper> converterHelperProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Interceptor get() {
    // Every get call asks each provider anew, in this argument order, so whether the result is
    // shared depends on how the providers and the caller scope it.
    return provideAuthInterceptor(authDataStoreProvider.get(), converterHelperProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static InterceptorModule_ProvideAuthInterceptorFactory create(
      Provider<DataStore<AuthCredentials>> authDataStoreProvider,
      Provider<ConverterHelper> converterHelperProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new InterceptorModule_ProvideAuthInterceptorFactory(authDataStoreProvider, converterHelperProvider, contextProvider, gsonProvider);
  }

  public static Interceptor provideAuthInterceptor(DataStore<AuthCredentials> authDataStore,
      ConverterHelper converterHelper, Context context, Gson gson) {
    Interceptor interceptor = InterceptorModule.INSTANCE.provideAuthInterceptor(authDataStore, converterHelper, context, gson);
    // Throws if the module method returned null, so a null interceptor never reaches anything that
    // depends on it.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
