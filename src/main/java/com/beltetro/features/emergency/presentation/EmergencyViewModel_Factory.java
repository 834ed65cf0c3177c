/*
 * Creates EmergencyViewModel from three dependencies: an EmergencyRepository, a UserDataStore and
 * an EncryptionHelper. The providers are kept from construction. Each get pulls one value from
 * each provider in constructor order and forwards them to newInstance. The public constructor and
 * create give the same result, and newInstance lets callers supply the dependencies directly.
 */
package com.beltetro.features.emergency.presentation;

import com.beltetro.features.emergency.domain.repository.EmergencyRepository;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyViewModel_Factory implements Factory<EmergencyViewModel> {
  private final Provider<EmergencyRepository> repositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public EmergencyViewModel_Factory(Provider<EmergencyRepository> repositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public EmergencyViewModel get() {
    // The providers are resolved only here, so the repository, data store and helper are obtained
    // only when a view model is requested. An exception from any provider propagates out of get,
    // and no view model is built.
    return newInstance(repositoryProvider.get(), userDataStoreProvider.get(), encryptionHelperProvider.get());
  }

  public static EmergencyViewModel_Factory create(
      Provider<EmergencyRepository> repositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new EmergencyViewModel_Factory(repositoryProvider, userDataStoreProvider, encryptionHelperProvider);
  }

  public static EmergencyViewModel newInstance(EmergencyRepository repository,
      UserDataStore userDataStore, EncryptionHelper encryptionHelper) {
    return new EmergencyViewModel(repository, userDataStore, encryptionHelper);
  }
}
