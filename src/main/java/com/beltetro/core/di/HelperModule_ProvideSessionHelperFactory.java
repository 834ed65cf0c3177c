/*
 * Builds a SessionHelper from two stores, a DataStore<AuthCredentials> and a DataStore<User>. Each
 * store comes from its own provider and both are passed to HelperModule.provideSessionHelper.
 * These are the types that DataStoreModule_ProvideAuthDataStoreFactoryFactory and
 * DataStoreModule_ProvideUserDataStoreFactoryFactory produce. The factory caches nothing, so each
 * get() fetches both stores and calls the module again.
 */
package com.beltetro.core.di;

import androidx.datastore.core.DataStore;

import com.beltetro.shared.interfaces.SessionHelper;
import com.beltetro.shared.models.AuthCredentials;
import com.beltetro.shared.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideSessionHelperFactory implements Factory<SessionHelper> {
  private final Provider<DataStore<AuthCredentials>> authDataStoreProvider;

  private final Provider<DataStore<User>> userDataStoreProvider;

  public HelperModule_ProvideSessionHelperFactory(
      Provider<DataStore<AuthCredentials>> authDataStoreProvider,
      Provider<DataStore<User>> userDataStoreProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public SessionHelper get() {
    // Java evaluates arguments left to right, so the credentials store is fetched before the user
    // store, and an exception from the first lookup prevents the second.
    return provideSessionHelper(authDataStoreProvider.get(), userDataStoreProvider.get());
  }

  public static HelperModule_ProvideSessionHelperFactory create(
      Provider<DataStore<AuthCredentials>> authDataStoreProvider,
      Provider<DataStore<User>> userDataStoreProvider) {
    return new HelperModule_ProvideSessionHelperFactory(authDataStoreProvider, userDataStoreProvider);
  }

  public static SessionHelper provideSessionHelper(DataStore<AuthCredentials> authDataStore,
      DataStore<User> userDataStore) {
    SessionHelper helper = HelperModule.INSTANCE.provideSessionHelper(authDataStore, userDataStore);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
