/*
 * Builds VerifyCodeUseCase from a ForgotPasswordRepository and a ConverterHelper. The factory
 * stores one provider for each. get resolves the repository first, then the converter helper, and
 * passes both to newInstance.
 */
package com.beltetro.features.forgot_password.domain.use_case;

import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodeUseCase_Factory implements Factory<VerifyCodeUseCase> {
  private final Provider<ForgotPasswordRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public VerifyCodeUseCase_Factory(Provider<ForgotPasswordRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public VerifyCodeUseCase get() {
    // Both providers are queried on each call, so every new VerifyCodeUseCase gets whatever
    // instances the providers return at that moment.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static VerifyCodeUseCase_Factory create(
      Provider<ForgotPasswordRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new VerifyCodeUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  public static VerifyCodeUseCase newInstance(ForgotPasswordRepository repository,
      ConverterHelper converterHelper) {
    return new VerifyCodeUseCase(repository, converterHelper);
  }
}
