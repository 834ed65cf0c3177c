/*
 * Dagger factory that builds SessionHelperImpl from two DataStores, one holding AuthCredentials
 * and one holding User. The providers are kept until get, which resolves both and passes them to
 * newInstance.
 */
package com.beltetro.shared.helpers;

import androidx.datastore.core.DataStore;

import com.beltetro.shared.models.AuthCredentials;
import com.beltetro.shared.models.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionHelperImpl_Factory implements Factory<SessionHelperImpl> {
  private final Provider<DataStore<AuthCredentials>> authDataStoreProvider;

  private final Provider<DataStore<User>> userDataStoreProvider;

  public SessionHelperImpl_Factory(Provider<DataStore<AuthCredentials>> authDataStoreProvider,
      Provider<DataStore<User>> userDataStoreProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public SessionHelperImpl get() {
    // The auth store goes first and the user store second. The two parameters differ only in
    // DataStore's type argument, and that type argument is what keeps them from being swapped.
    return newInstance(authDataStoreProvider.get(), userDataStoreProvider.get());
  }

  public static SessionHelperImpl_Factory create(
      Provider<DataStore<AuthCredentials>> authDataStoreProvider,
      Provider<DataStore<User>> userDataStoreProvider) {
    return new SessionHelperImpl_Factory(authDataStoreProvider, userDataStoreProvider);
  }

  public static SessionHelperImpl newInstance(DataStore<AuthCredentials> authDataStore,
      DataStore<User> userDataStore) {
    return new SessionHelperImpl(authDataStore, userDataStore);
  }
}
