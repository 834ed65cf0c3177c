/*
 * Creates ForgotPasswordViewModel instances for Dagger from nine dependency providers. The
 * constructor and create only store the providers. Each get() call resolves every provider once,
 * in constructor-argument order, and passes the results to newInstance, which calls the ViewModel
 * constructor directly. Because of this, no dependency is obtained until get() runs, and each call
 * yields a new ViewModel.
 */
package com.beltetro.features.forgot_password.presentation;

import com.beltetro.features.forgot_password.domain.use_case.ChangePasswordUseCase;
import com.beltetro.features.forgot_password.domain.use_case.RequestVerificationCodeUseCase;
import com.beltetro.features.forgot_password.domain.use_case.VerifyCodeUseCase;
import com.beltetro.features.oauth.domain.use_case.GenerateTokenUseCase;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.NetworkHelper;
import com.beltetro.shared.use_case.EmailValidationUseCase;
import com.beltetro.shared.use_case.PasswordValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * Providers are stored unresolved, so each get() asks them again; whether that returns a shared
   * or a fresh object depends on how each binding is scoped.
   */
  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

  private final Provider<GenerateTokenUseCase> generateTokenUseCaseProvider;

  private final Provider<RequestVerificationCodeUseCase> requestVerificationCodeUseCaseProvider;

  private final Provider<VerifyCodeUseCase> verifyCodeUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * The field name ends in Helper although its type is AuthDataStore; it feeds the
   * authDataStoreHelper constructor parameter.
   */
  private final Provider<AuthDataStore> authDataStoreHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  /**
   * Only assigns fields; no provider is called here, so building the factory has no dependency
   * side effects and cannot fail on a missing binding value.
   */
  public ForgotPasswordViewModel_Factory(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<GenerateTokenUseCase> generateTokenUseCaseProvider,
      Provider<RequestVerificationCodeUseCase> requestVerificationCodeUseCaseProvider,
      Provider<VerifyCodeUseCase> verifyCodeUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<AuthDataStore> authDataStoreHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
    this.generateTokenUseCaseProvider = generateTokenUseCaseProvider;
    this.requestVerificationCodeUseCaseProvider = requestVerificationCodeUseCaseProvider;
    this.verifyCodeUseCaseProvider = verifyCodeUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.authDataStoreHelperProvider = authDataStoreHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The nine get() calls run left to right. If one throws, the providers after it are not called
    // and no ViewModel is built.
    return newInstance(emailValidationUseCaseProvider.get(), passwordValidationUseCaseProvider.get(), generateTokenUseCaseProvider.get(), requestVerificationCodeUseCaseProvider.get(), verifyCodeUseCaseProvider.get(), changePasswordUseCaseProvider.get(), networkHelperProvider.get(), authDataStoreHelperProvider.get(), encryptionHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor: it takes the same nine providers in the same order and,
   * like the constructor, resolves none of them.
   */
  public static ForgotPasswordViewModel_Factory create(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<GenerateTokenUseCase> generateTokenUseCaseProvider,
      Provider<RequestVerificationCodeUseCase> requestVerificationCodeUseCaseProvider,
      Provider<VerifyCodeUseCase> verifyCodeUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<AuthDataStore> authDataStoreHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new ForgotPasswordViewModel_Factory(emailValidationUseCaseProvider, passwordValidationUseCaseProvider, generateTokenUseCaseProvider, requestVerificationCodeUseCaseProvider, verifyCodeUseCaseProvider, changePasswordUseCaseProvider, networkHelperProvider, authDataStoreHelperProvider, encryptionHelperProvider);
  }

  /**
   * Lets a caller pass already-resolved dependencies and skip providers. Because get() also goes
   * through this method, both paths build the ViewModel with the same argument order.
   */
  public static ForgotPasswordViewModel newInstance(EmailValidationUseCase emailValidationUseCase,
      PasswordValidationUseCase passwordValidationUseCase,
      GenerateTokenUseCase generateTokenUseCase,
      RequestVerificationCodeUseCase requestVerificationCodeUseCase,
      VerifyCodeUseCase verifyCodeUseCase, ChangePasswordUseCase changePasswordUseCase,
      NetworkHelper networkHelper, AuthDataStore authDataStoreHelper,
      EncryptionHelper encryptionHelper) {
    return new ForgotPasswordViewModel(emailValidationUseCase, passwordValidationUseCase, generateTokenUseCase, requestVerificationCodeUseCase, verifyCodeUseCase, changePasswordUseCase, networkHelper, authDataStoreHelper, encryptionHelper);
  }
}
