/*
 * Turns an OkHttpClient taken from its provider into the Retrofit returned by
 * NetworkModule.provideDummyRetrofit, checking that the result is not null.
 */
package com.beltetro.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDummyRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideDummyRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched from the provider at each get call, not when create builds the
    // factory.
    return provideDummyRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideDummyRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideDummyRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideDummyRetrofit(OkHttpClient okHttpClient) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideDummyRetrofit(okHttpClient);
    // A null return from the module fails here with an exception rather than being injected.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
