/*
 * Produces a ForgotPasswordService from Retrofit through
 * Module.INSTANCE.provideForgotPasswordService. get draws Retrofit from the stored provider on
 * every call and routes it through the static provide method.
 */
package com.beltetro.features.forgot_password.di;

import com.beltetro.features.forgot_password.data.datasource.remote.ForgotPasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideForgotPasswordServiceFactory implements Factory<ForgotPasswordService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideForgotPasswordServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForgotPasswordService get() {
    return provideForgotPasswordService(retrofitProvider.get());
  }

  public static Module_ProvideForgotPasswordServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideForgotPasswordServiceFactory(retrofitProvider);
  }

  public static ForgotPasswordService provideForgotPasswordService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException here, so no null service reaches callers of get.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideForgotPasswordService(retrofit));
  }
}
