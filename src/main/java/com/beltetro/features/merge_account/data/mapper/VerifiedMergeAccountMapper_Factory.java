/*
 * Builds VerifiedMergeAccountMapper instances for the dependency graph. The factory holds a
 * provider for the encryption helper; on each get it asks that provider for a helper and passes it
 * to newInstance, which calls the mapper's constructor. create and newInstance let callers build
 * the factory, or a mapper, without going through an injector.
 */
package com.beltetro.features.merge_account.data.mapper;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class VerifiedMergeAccountMapper_Factory implements Factory<VerifiedMergeAccountMapper> {
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public VerifiedMergeAccountMapper_Factory(Provider<EncryptionHelper> encryptionHelperProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public VerifiedMergeAccountMapper get() {
    return newInstance(encryptionHelperProvider.get());
  }

  public static VerifiedMergeAccountMapper_Factory create(
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new VerifiedMergeAccountMapper_Factory(encryptionHelperProvider);
  }

  public static VerifiedMergeAccountMapper newInstance(EncryptionHelper encryptionHelper) {
    return new VerifiedMergeAccountMapper(encryptionHelper);
  }
}
