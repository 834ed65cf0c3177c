/*
 * Supplies a UserDataStore by taking a DataStore<User> from its provider and passing it to
 * DataStoreModule.provideUserDataStore. Nothing is cached, so each get() repeats both the provider
 * lookup and the module call.
 */
package com.beltetro.core.di;

import androidx.datastore.core.DataStore;

import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideUserDataStoreFactory implements Factory<UserDataStore> {
  private final Provider<DataStore<User>> dataStoreProvider;

  public DataStoreModule_ProvideUserDataStoreFactory(Provider<DataStore<User>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserDataStore get() {
    return provideUserDataStore(dataStoreProvider.get());
  }

  public static DataStoreModule_ProvideUserDataStoreFactory create(
      Provider<DataStore<User>> dataStoreProvider) {
    return new DataStoreModule_ProvideUserDataStoreFactory(dataStoreProvider);
  }

  /**
   * Usable without a provider when the DataStore<User> is already at hand; the check below turns a
   * null result into a NullPointerException.
   */
  public static UserDataStore provideUserDataStore(DataStore<User> dataStore) {
    UserDataStore userDataStore = DataStoreModule.INSTANCE.provideUserDataStore(dataStore);
    Preconditions.checkNotNullFromProvides(userDataStore);
    return userDataStore;
  }
}
