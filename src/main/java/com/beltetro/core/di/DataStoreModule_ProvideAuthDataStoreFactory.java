/*
 * Supplies an AuthDataStore for injection by taking a DataStore<AuthCredentials> from its provider
 * and passing it to DataStoreModule.provideAuthDataStore. The factory keeps no cached instance, so
 * every get() asks the provider and the module again.
 */
package com.beltetro.core.di;

import androidx.datastore.core.DataStore;

import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.models.AuthCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideAuthDataStoreFactory implements Factory<AuthDataStore> {
  private final Provider<DataStore<AuthCredentials>> dataStoreProvider;

  public DataStoreModule_ProvideAuthDataStoreFactory(
      Provider<DataStore<AuthCredentials>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuthDataStore get() {
    return provideAuthDataStore(dataStoreProvider.get());
  }

  public static DataStoreModule_ProvideAuthDataStoreFactory create(
      Provider<DataStore<AuthCredentials>> dataStoreProvider) {
    return new DataStoreModule_ProvideAuthDataStoreFactory(dataStoreProvider);
  }

  /**
   * Lets a caller that already holds the credentials store build the AuthDataStore without going
   * through a provider.
   */
  public static AuthDataStore provideAuthDataStore(DataStore<AuthCredentials> dataStore) {
    AuthDataStore authDataStore = DataStoreModule.INSTANCE.provideAuthDataStore(dataStore);
    // A null from the module becomes a NullPointerException here, so get() never hands out null.
    Preconditions.checkNotNullFromProvides(authDataStore);
    return authDataStore;
  }
}
