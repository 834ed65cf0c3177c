/*
 * Supplies the ForgotPasswordRepository interface through RepositoryModule.INSTANCE rather than
 * Module.INSTANCE, which the forgot-password service factory uses. get takes a
 * ForgotPasswordService from its provider and hands it to the static provide method.
 */
package com.beltetro.features.forgot_password.di;

import com.beltetro.features.forgot_password.data.datasource.remote.ForgotPasswordService;
import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideForgotPasswordRepositoryFactory implements Factory<ForgotPasswordRepository> {
  private final Provider<ForgotPasswordService> apiProvider;

  public RepositoryModule_ProvideForgotPasswordRepositoryFactory(
      Provider<ForgotPasswordService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ForgotPasswordRepository get() {
    return provideForgotPasswordRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideForgotPasswordRepositoryFactory create(
      Provider<ForgotPasswordService> apiProvider) {
    return new RepositoryModule_ProvideForgotPasswordRepositoryFactory(apiProvider);
  }

  public static ForgotPasswordRepository provideForgotPasswordRepository(
      ForgotPasswordService api) {
    // The module method decides which concrete repository is returned. The null check makes a null
    // result fail here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideForgotPasswordRepository(api));
  }
}
