/*
 * Builds LoginViewModel for Dagger from eight providers. The get method asks each provider for one
 * value and hands them to newInstance, which calls the constructor with the same eight arguments.
 * The static create wraps this factory's constructor. Each factory keeps its providers for its
 * whole life, so one factory can yield many view models. Every get produces a new LoginViewModel,
 * and whether its dependencies are shared depends on each provider's scope.
 */
package com.beltetro.features.login.presentation;

import com.beltetro.features.login.domain.use_case.AuthenticateUserUseCase;
import com.beltetro.features.oauth.domain.use_case.GenerateTokenUseCase;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.NetworkHelper;
import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.use_case.LoginPasswordValidationUseCase;
import com.beltetro.shared.use_case.LoginUsernameValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * There are eight provider fields, each read once per get. The field names mirror the
   * LoginViewModel constructor parameters they feed.
   */
  private final Provider<GenerateTokenUseCase> generateTokenUseCaseProvider;

  private final Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<AuthDataStore> authDataStoreHelperProvider;

  private final Provider<UserDataStore> userDataStoreHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<LoginUsernameValidationUseCase> usernameValidationUseCaseProvider;

  private final Provider<LoginPasswordValidationUseCase> passwordValidationUseCaseProvider;

  @Override
  public LoginViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from the token use case to password validation. A provider that throws stops the build
    // before the view model is constructed.
    return newInstance(generateTokenUseCaseProvider.get(), authenticateUserUseCaseProvider.get(), networkHelperProvider.get(), authDataStoreHelperProvider.get(), userDataStoreHelperProvider.get(), encryptionHelperProvider.get(), usernameValidationUseCaseProvider.get(), passwordValidationUseCaseProvider.get());
  }

  /**
   * The parameter order here, in create and in newInstance must stay aligned with the
   * LoginViewModel constructor. All eight provider types are distinct, so swapping two arguments
   * fails to compile instead of wiring the wrong dependency.
   */
  public LoginViewModel_Factory(Provider<GenerateTokenUseCase> generateTokenUseCaseProvider,
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<AuthDataStore> authDataStoreHelperProvider,
      Provider<UserDataStore> userDataStoreHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<LoginUsernameValidationUseCase> usernameValidationUseCaseProvider,
      Provider<LoginPasswordValidationUseCase> passwordValidationUseCaseProvider) {
    this.generateTokenUseCaseProvider = generateTokenUseCaseProvider;
    this.authenticateUserUseCaseProvider = authenticateUserUseCaseProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.authDataStoreHelperProvider = authDataStoreHelperProvider;
    this.userDataStoreHelperProvider = userDataStoreHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.usernameValidationUseCaseProvider = usernameValidationUseCaseProvider;
    this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
  }

  public static LoginViewModel_Factory create(
      Provider<GenerateTokenUseCase> generateTokenUseCaseProvider,
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<AuthDataStore> authDataStoreHelperProvider,
      Provider<UserDataStore> userDataStoreHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<LoginUsernameValidationUseCase> usernameValidationUseCaseProvider,
      Provider<LoginPasswordValidationUseCase> passwordValidationUseCaseProvider) {
    return new LoginViewModel_Factory(generateTokenUseCaseProvider, authenticateUserUseCaseProvider, networkHelperProvider, authDataStoreHelperProvider, userDataStoreHelperProvider, encryptionHelperProvider, usernameValidationUseCaseProvider, passwordValidationUseCaseProvider);
  }

  /**
   * Takes ready dependencies rather than providers, so callers that already hold them can build a
   * LoginViewModel without a factory instance. It passes them straight through in the same order.
   */
  public static LoginViewModel newInstance(GenerateTokenUseCase generateTokenUseCase,
      AuthenticateUserUseCase authenticateUserUseCase, NetworkHelper networkHelper,
      AuthDataStore authDataStoreHelper, UserDataStore userDataStoreHelper,
      EncryptionHelper encryptionHelper,
      LoginUsernameValidationUseCase usernameValidationUseCase,
      LoginPasswordValidationUseCase passwordValidationUseCase) {
    return new LoginViewModel(generateTokenUseCase, authenticateUserUseCase, networkHelper, authDataStoreHelper, userDataStoreHelper, encryptionHelper, usernameValidationUseCase, passwordValidationUseCase);
  }
}
