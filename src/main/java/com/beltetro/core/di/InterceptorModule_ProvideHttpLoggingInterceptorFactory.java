/*
 * Supplies the HttpLoggingInterceptor from InterceptorModule with no inputs, through one shared
 * factory instance.
 */
package com.beltetro.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class InterceptorModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static InterceptorModule_ProvideHttpLoggingInterceptorFactory create() {
    // Returns the same holder-held factory on every call instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = InterceptorModule.INSTANCE.provideHttpLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  /**
   * The nested class defers creating that single instance until create first touches it, relying
   * on JVM class initialization.
   */
  public static final class InstanceHolder {
    private static final InterceptorModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new InterceptorModule_ProvideHttpLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
