/*
 * Dagger factory for UserDataStoreImpl, which wraps a DataStore of User.
 */
package com.beltetro.shared.datastores;

import androidx.datastore.core.DataStore;

import com.beltetro.shared.models.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataStoreImpl_Factory implements Factory<UserDataStoreImpl> {
  private final Provider<DataStore<User>> dataStoreProvider;

  public UserDataStoreImpl_Factory(Provider<DataStore<User>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserDataStoreImpl get() {
    // The DataStore is fetched from the provider at call time, not at construction, so each get
    // builds a fresh UserDataStoreImpl from whatever the provider supplies then.
    return newInstance(dataStoreProvider.get());
  }

  public static UserDataStoreImpl_Factory create(Provider<DataStore<User>> dataStoreProvider) {
    return new UserDataStoreImpl_Factory(dataStoreProvider);
  }

  public static UserDataStoreImpl newInstance(DataStore<User> dataStore) {
    return new UserDataStoreImpl(dataStore);
  }
}
