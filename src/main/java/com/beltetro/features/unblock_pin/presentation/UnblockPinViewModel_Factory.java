/*
 * Builds an UnblockPinViewModel for Dagger from four providers: a date-time helper, the
 * unblock-PIN repository, a user data store and an auth data store. get() reads each provider once
 * in that order and passes the values to newInstance, which calls the constructor in the same
 * order. create() only stores the providers, so no dependency is resolved before get().
 */
package com.beltetro.features.unblock_pin.presentation;

import com.beltetro.features.unblock_pin.domain.repository.UnblockPinRepository;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnblockPinViewModel_Factory implements Factory<UnblockPinViewModel> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<UnblockPinRepository> repositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  public UnblockPinViewModel_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<UnblockPinRepository> repositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public UnblockPinViewModel get() {
    // The four providers are read left to right. A failure in the date-time helper's provider
    // stops the call before the repository or either data store is requested.
    return newInstance(dateTimeHelperProvider.get(), repositoryProvider.get(), userDataStoreProvider.get(), authDataStoreProvider.get());
  }

  public static UnblockPinViewModel_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<UnblockPinRepository> repositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    return new UnblockPinViewModel_Factory(dateTimeHelperProvider, repositoryProvider, userDataStoreProvider, authDataStoreProvider);
  }

  /**
   * For callers that already hold all four dependencies.
   */
  public static UnblockPinViewModel newInstance(DateTimeHelper dateTimeHelper,
      UnblockPinRepository repository, UserDataStore userDataStore, AuthDataStore authDataStore) {
    return new UnblockPinViewModel(dateTimeHelper, repository, userDataStore, authDataStore);
  }
}
