/*
 * Builds a DataStore<AuthCredentials>, the type that DataStoreModule_ProvideAuthDataStoreFactory
 * consumes. It takes an application Context from its provider and passes it to
 * DataStoreModule.provideAuthDataStoreFactory. No instance is stored here, so each get() goes back
 * to the module, and any sharing of one store must come from scoping outside this class.
 */
package com.beltetro.core.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.beltetro.shared.models.AuthCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideAuthDataStoreFactoryFactory implements Factory<DataStore<AuthCredentials>> {
  private final Provider<Context> appContextProvider;

  public DataStoreModule_ProvideAuthDataStoreFactoryFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<AuthCredentials> get() {
    return provideAuthDataStoreFactory(appContextProvider.get());
  }

  public static DataStoreModule_ProvideAuthDataStoreFactoryFactory create(
      Provider<Context> appContextProvider) {
    return new DataStoreModule_ProvideAuthDataStoreFactoryFactory(appContextProvider);
  }

  public static DataStore<AuthCredentials> provideAuthDataStoreFactory(Context appContext) {
    DataStore<AuthCredentials> dataStore = DataStoreModule.INSTANCE.provideAuthDataStoreFactory(appContext);
    // Fails with NullPointerException if the module returns null instead of a store.
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
