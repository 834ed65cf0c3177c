/*
 * Produces the OkHttpClient by taking a logging interceptor and a plain Interceptor from two
 * providers and passing both to NetworkModule.provideOkHttpClient. The result is null-checked
 * before it is returned. Because this class is a Factory of OkHttpClient, it can serve as the
 * client provider that the Retrofit factories in this package take.
 */
package com.beltetro.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved on every get call, the logging one first and then the auth one,
    // matching the parameter order of provideOkHttpClient.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
      Interceptor authInterceptor) {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor, authInterceptor);
    // A null client from the module throws here instead of being handed on.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
