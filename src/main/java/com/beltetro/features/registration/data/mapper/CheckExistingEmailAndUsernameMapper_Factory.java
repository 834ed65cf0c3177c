/*
 * Produces CheckExistingEmailAndUsernameMapper instances from an EncryptionHelper provider. get()
 * resolves the helper and hands it to newInstance(), which calls the mapper's constructor.
 * create() is the static way to wrap a provider into this factory.
 */
package com.beltetro.features.registration.data.mapper;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckExistingEmailAndUsernameMapper_Factory implements Factory<CheckExistingEmailAndUsernameMapper> {
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public CheckExistingEmailAndUsernameMapper_Factory(
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public CheckExistingEmailAndUsernameMapper get() {
    // A new mapper is built on each call. The helper inside it may or may not be shared, depending
    // on how EncryptionHelper is bound.
    return newInstance(encryptionHelperProvider.get());
  }

  public static CheckExistingEmailAndUsernameMapper_Factory create(
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new CheckExistingEmailAndUsernameMapper_Factory(encryptionHelperProvider);
  }

  public static CheckExistingEmailAndUsernameMapper newInstance(EncryptionHelper encryptionHelper) {
    return new CheckExistingEmailAndUsernameMapper(encryptionHelper);
  }
}
