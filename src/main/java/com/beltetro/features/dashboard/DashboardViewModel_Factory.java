/*
 * Dagger factory that constructs DashboardViewModel from an AuthDataStore and a UserDataStore. get
 * resolves both providers in that order and passes them to newInstance, which calls the
 * constructor directly, while create wraps the two providers in a new factory. Each get returns a
 * fresh view model, because nothing is stored between calls.
 */
package com.beltetro.features.dashboard;

import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  @Override
  public DashboardViewModel get() {
    return newInstance(authDataStoreProvider.get(), userDataStoreProvider.get());
  }

  public DashboardViewModel_Factory(Provider<AuthDataStore> authDataStoreProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  public static DashboardViewModel_Factory create(Provider<AuthDataStore> authDataStoreProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new DashboardViewModel_Factory(authDataStoreProvider, userDataStoreProvider);
  }

  /**
   * A constructor call cannot yield null, so unlike the module-backed provides methods this one
   * has no null check.
   */
  public static DashboardViewModel newInstance(AuthDataStore authDataStore,
      UserDataStore userDataStore) {
    return new DashboardViewModel(authDataStore, userDataStore);
  }
}
