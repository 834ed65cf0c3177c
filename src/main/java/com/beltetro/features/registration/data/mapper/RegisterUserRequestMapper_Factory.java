/*
 * Produces RegisterUserRequestMapper instances the same way as the email-and-username mapper
 * factory. get() resolves an EncryptionHelper from its provider and passes it to newInstance(),
 * which calls the constructor.
 */
package com.beltetro.features.registration.data.mapper;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUserRequestMapper_Factory implements Factory<RegisterUserRequestMapper> {
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public RegisterUserRequestMapper_Factory(Provider<EncryptionHelper> encryptionHelperProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public RegisterUserRequestMapper get() {
    // Each call constructs a new mapper around whatever helper the provider returns at that
    // moment.
    return newInstance(encryptionHelperProvider.get());
  }

  public static RegisterUserRequestMapper_Factory create(
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new RegisterUserRequestMapper_Factory(encryptionHelperProvider);
  }

  public static RegisterUserRequestMapper newInstance(EncryptionHelper encryptionHelper) {
    return new RegisterUserRequestMapper(encryptionHelper);
  }
}
