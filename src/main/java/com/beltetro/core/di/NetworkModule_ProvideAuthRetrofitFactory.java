/*
 * Turns an OkHttpClient taken from its provider into the Retrofit returned by
 * NetworkModule.provideAuthRetrofit, checking that the result is not null.
 */
package com.beltetro.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideAuthRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched from the provider at each get call, not when create builds the
    // factory.
    return provideAuthRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAuthRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAuthRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideAuthRetrofit(OkHttpClient okHttpClient) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideAuthRetrofit(okHttpClient);
    // A null return from the module fails here with an exception rather than being injected.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
