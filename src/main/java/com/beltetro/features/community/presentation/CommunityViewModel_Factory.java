/*
 * Creates CommunityViewModel instances from a user data store and an encryption helper. The
 * constructor and static create only keep the two providers; each get call resolves both and
 * passes them to newInstance, which runs the view model constructor, so every call yields a new
 * view model.
 */
package com.beltetro.features.community.presentation;

import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public CommunityViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public CommunityViewModel get() {
    return newInstance(userDataStoreProvider.get(), encryptionHelperProvider.get());
  }

  public static CommunityViewModel_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new CommunityViewModel_Factory(userDataStoreProvider, encryptionHelperProvider);
  }

  public static CommunityViewModel newInstance(UserDataStore userDataStore,
      EncryptionHelper encryptionHelper) {
    // Arguments go to the constructor unchanged and in the same order, with no null checks here.
    return new CommunityViewModel(userDataStore, encryptionHelper);
  }
}
