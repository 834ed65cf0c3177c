/*
 * Dagger factory that assembles a ChangePasswordViewModel from seven dependencies: the
 * change-password repository, auth and user data stores, an encryption helper and three validation
 * use cases. Each dependency comes from its own Provider, stored once in a final field by the
 * constructor or by the static create. get() resolves all seven providers on every call and passes
 * them in constructor order to newInstance. newInstance calls the ViewModel constructor directly,
 * so each get() returns a new ViewModel rather than a shared one.
 */
package com.beltetro.features.change_password.presentation;

import com.beltetro.features.change_password.domain.repository.ChangePasswordRepository;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.use_case.ConfirmPasswordValidationUseCase;
import com.beltetro.shared.use_case.LoginPasswordValidationUseCase;
import com.beltetro.shared.use_case.PasswordValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

  /**
   * Despite its name this provider yields an AuthDataStore, and that value fills the second
   * constructor argument.
   */
  private final Provider<AuthDataStore> authDataStoreHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  /**
   * The three use-case providers fill the last three constructor arguments, in the order general
   * password, login password and confirm password.
   */
  private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

  private final Provider<LoginPasswordValidationUseCase> loginPasswordValidationUseCaseProvider;

  private final Provider<ConfirmPasswordValidationUseCase> confirmPasswordValidationUseCaseProvider;

  public ChangePasswordViewModel_Factory(
      Provider<ChangePasswordRepository> changePasswordRepositoryProvider,
      Provider<AuthDataStore> authDataStoreHelperProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<LoginPasswordValidationUseCase> loginPasswordValidationUseCaseProvider,
      Provider<ConfirmPasswordValidationUseCase> confirmPasswordValidationUseCaseProvider) {
    this.changePasswordRepositoryProvider = changePasswordRepositoryProvider;
    this.authDataStoreHelperProvider = authDataStoreHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
    this.loginPasswordValidationUseCaseProvider = loginPasswordValidationUseCaseProvider;
    this.confirmPasswordValidationUseCaseProvider = confirmPasswordValidationUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Providers are resolved left to right, so if one throws, the later ones are never asked. All
    // seven types differ, so putting two arguments in the wrong order fails to compile, but this
    // list must still follow any change to the ViewModel constructor.
    return newInstance(changePasswordRepositoryProvider.get(), authDataStoreHelperProvider.get(), userDataStoreProvider.get(), encryptionHelperProvider.get(), passwordValidationUseCaseProvider.get(), loginPasswordValidationUseCaseProvider.get(), confirmPasswordValidationUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and keeps the same order of seven providers.
   */
  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordRepository> changePasswordRepositoryProvider,
      Provider<AuthDataStore> authDataStoreHelperProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<LoginPasswordValidationUseCase> loginPasswordValidationUseCaseProvider,
      Provider<ConfirmPasswordValidationUseCase> confirmPasswordValidationUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(changePasswordRepositoryProvider, authDataStoreHelperProvider, userDataStoreProvider, encryptionHelperProvider, passwordValidationUseCaseProvider, loginPasswordValidationUseCaseProvider, confirmPasswordValidationUseCaseProvider);
  }

  /**
   * Builds the ViewModel straight from ready dependencies, skipping the providers, and does no
   * null checks of its own.
   */
  public static ChangePasswordViewModel newInstance(
      ChangePasswordRepository changePasswordRepository, AuthDataStore authDataStoreHelper,
      UserDataStore userDataStore, EncryptionHelper encryptionHelper,
      PasswordValidationUseCase passwordValidationUseCase,
      LoginPasswordValidationUseCase loginPasswordValidationUseCase,
      ConfirmPasswordValidationUseCase confirmPasswordValidationUseCase) {
    return new ChangePasswordViewModel(changePasswordRepository, authDataStoreHelper, userDataStore, encryptionHelper, passwordValidationUseCase, loginPasswordValidationUseCase, confirmPasswordValidationUseCase);
  }
}
