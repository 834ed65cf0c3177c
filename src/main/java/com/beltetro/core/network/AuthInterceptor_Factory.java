/*
 * Builds AuthInterceptor instances for Dagger from four providers: a DataStore of AuthCredentials,
 * a ConverterHelper, an Android Context and a Gson. The constructor only stores the providers.
 * Each get call pulls one value from every provider and hands them to newInstance, which calls the
 * AuthInterceptor constructor in the same order. create is the static way to build the factory,
 * and newInstance lets a caller that already holds the four values skip the providers.
 */
package com.beltetro.core.network;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.google.gson.Gson;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.models.AuthCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<DataStore<AuthCredentials>> dataStoreProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AuthInterceptor_Factory(Provider<DataStore<AuthCredentials>> dataStoreProvider,
      Provider<ConverterHelper> converterHelperProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Provider values are resolved on each call and not cached here, so whether the same DataStore
    // or Gson is reused depends on how those providers are scoped.
    return newInstance(dataStoreProvider.get(), converterHelperProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<DataStore<AuthCredentials>> dataStoreProvider,
      Provider<ConverterHelper> converterHelperProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AuthInterceptor_Factory(dataStoreProvider, converterHelperProvider, contextProvider, gsonProvider);
  }

  /**
   * The argument order must match AuthInterceptor's constructor: dataStore, converterHelper,
   * context, gson.
   */
  public static AuthInterceptor newInstance(DataStore<AuthCredentials> dataStore,
      ConverterHelper converterHelper, Context context, Gson gson) {
    return new AuthInterceptor(dataStore, converterHelper, context, gson);
  }
}
