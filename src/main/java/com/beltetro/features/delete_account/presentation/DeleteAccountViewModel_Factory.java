/*
 * Builds DeleteAccountViewModel instances for dependency injection. create wraps two providers,
 * and each get call takes a repository and a user data store from them and passes both to
 * newInstance, which calls the constructor.
 */
package com.beltetro.features.delete_account.presentation;

import com.beltetro.features.delete_account.domain.repository.DeleteAccountRepository;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountRepository> repositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public DeleteAccountViewModel_Factory(Provider<DeleteAccountRepository> repositoryProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // The providers are queried on every call, so whether view models get fresh or shared
    // dependencies depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), userDataStoreProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteAccountRepository> repositoryProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new DeleteAccountViewModel_Factory(repositoryProvider, userDataStoreProvider);
  }

  /**
   * Static entry that builds the view model directly from dependencies that are already resolved.
   */
  public static DeleteAccountViewModel newInstance(DeleteAccountRepository repository,
      UserDataStore userDataStore) {
    return new DeleteAccountViewModel(repository, userDataStore);
  }
}
