/*
 * Produces the DataStore<User> of the type DataStoreModule_ProvideUserDataStoreFactory consumes.
 * It passes the application Context from its provider to
 * DataStoreModule.provideUserDataStoreFactory. The factory holds no store of its own, so whether
 * one instance is shared depends on how it is scoped where it is wired.
 */
package com.beltetro.core.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.beltetro.shared.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideUserDataStoreFactoryFactory implements Factory<DataStore<User>> {
  private final Provider<Context> appContextProvider;

  public DataStoreModule_ProvideUserDataStoreFactoryFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<User> get() {
    return provideUserDataStoreFactory(appContextProvider.get());
  }

  public static DataStoreModule_ProvideUserDataStoreFactoryFactory create(
      Provider<Context> appContextProvider) {
    return new DataStoreModule_ProvideUserDataStoreFactoryFactory(appContextProvider);
  }

  public static DataStore<User> provideUserDataStoreFactory(Context appContext) {
    DataStore<User> dataStore = DataStoreModule.INSTANCE.provideUserDataStoreFactory(appContext);
    // A null from the module surfaces here as a NullPointerException.
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
