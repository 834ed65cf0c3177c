/*
 * Dagger factory that builds AuthDataStoreImpl around a DataStore of AuthCredentials.
 */
package com.beltetro.shared.datastores;

import androidx.datastore.core.DataStore;

import com.beltetro.shared.models.AuthCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataStoreImpl_Factory implements Factory<AuthDataStoreImpl> {
  private final Provider<DataStore<AuthCredentials>> dataStoreProvider;

  public AuthDataStoreImpl_Factory(Provider<DataStore<AuthCredentials>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuthDataStoreImpl get() {
    // The DataStore is requested from the provider only when get runs, and every call constructs a
    // new AuthDataStoreImpl. create and newInstance give generated code a way to build the factory
    // or the object directly.
    return newInstance(dataStoreProvider.get());
  }

  public static AuthDataStoreImpl_Factory create(
      Provider<DataStore<AuthCredentials>> dataStoreProvider) {
    return new AuthDataStoreImpl_Factory(dataStoreProvider);
  }

  public static AuthDataStoreImpl newInstance(DataStore<AuthCredentials> dataStore) {
    return new AuthDataStoreImpl(dataStore);
  }
}
