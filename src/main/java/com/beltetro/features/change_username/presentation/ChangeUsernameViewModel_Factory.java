/*
 * Creates ChangeUsernameViewModel instances for the dependency graph. The factory holds five
 * providers; each get call resolves a repository, auth data store, user data store, encryption
 * helper and username validation use case and passes them, in that order, to newInstance, which
 * calls the view model constructor. Nothing is resolved at construction, and create is a static
 * alias for the constructor.
 */
package com.beltetro.features.change_username.presentation;

import com.beltetro.features.change_username.domain.repository.ChangeUsernameRepository;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.use_case.UsernameValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUsernameViewModel_Factory implements Factory<ChangeUsernameViewModel> {
  private final Provider<ChangeUsernameRepository> changeUsernameRepositoryProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<UsernameValidationUseCase> usernameUseCaseProvider;

  public ChangeUsernameViewModel_Factory(
      Provider<ChangeUsernameRepository> changeUsernameRepositoryProvider,
      Provider<AuthDataStore> authDataStoreProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UsernameValidationUseCase> usernameUseCaseProvider) {
    // Providers are stored, not called, so building the factory cannot fail on a missing
    // dependency.
    this.changeUsernameRepositoryProvider = changeUsernameRepositoryProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.usernameUseCaseProvider = usernameUseCaseProvider;
  }

  @Override
  public ChangeUsernameViewModel get() {
    // A new view model is built on every call; this factory caches nothing.
    return newInstance(changeUsernameRepositoryProvider.get(), authDataStoreProvider.get(), userDataStoreProvider.get(), encryptionHelperProvider.get(), usernameUseCaseProvider.get());
  }

  public static ChangeUsernameViewModel_Factory create(
      Provider<ChangeUsernameRepository> changeUsernameRepositoryProvider,
      Provider<AuthDataStore> authDataStoreProvider, Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<UsernameValidationUseCase> usernameUseCaseProvider) {
    return new ChangeUsernameViewModel_Factory(changeUsernameRepositoryProvider, authDataStoreProvider, userDataStoreProvider, encryptionHelperProvider, usernameUseCaseProvider);
  }

  /**
   * Argument order mirrors the ChangeUsernameViewModel constructor, and no null checks are made
   * here, so whatever the providers return reaches the constructor unchanged.
   */
  public static ChangeUsernameViewModel newInstance(
      ChangeUsernameRepository changeUsernameRepository, AuthDataStore authDataStore,
      UserDataStore userDataStore, EncryptionHelper encryptionHelper,
      UsernameValidationUseCase usernameValidationUseCase) {
    return new ChangeUsernameViewModel(changeUsernameRepository, authDataStore, userDataStore, encryptionHelper, usernameValidationUseCase);
  }
}
