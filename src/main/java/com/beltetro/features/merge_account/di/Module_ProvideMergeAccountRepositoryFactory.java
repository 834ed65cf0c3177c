/*
 * Supplies the merge-account repository by delegating to
 * Module.INSTANCE.provideMergeAccountRepository. The factory keeps three providers. On each get it
 * pulls a service, an encryption helper and a mapper from them, in that order, and hands all three
 * to the static provide method. That method rejects a null result from the module, so a repository
 * is returned only if the module produced one.
 */
package com.beltetro.features.merge_account.di;

import com.beltetro.features.merge_account.data.datasource.MergeAccountService;
import com.beltetro.features.merge_account.data.mapper.VerifiedMergeAccountMapper;
import com.beltetro.features.merge_account.domain.repository.MergeAccountRepository;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
public final class Module_ProvideMergeAccountRepositoryFactory implements Factory<MergeAccountRepository> {
  private final Provider<MergeAccountService> serviceProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<VerifiedMergeAccountMapper> verifiedMergeAccountMapperProvider;

  public Module_ProvideMergeAccountRepositoryFactory(Provider<MergeAccountService> serviceProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<VerifiedMergeAccountMapper> verifiedMergeAccountMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.verifiedMergeAccountMapperProvider = verifiedMergeAccountMapperProvider;
  }

  @Override
  public MergeAccountRepository get() {
    // Every provider is called again on each get, so whether the same service, helper or mapper is
    // reused depends on how those providers are scoped, not on this factory.
    return provideMergeAccountRepository(serviceProvider.get(), encryptionHelperProvider.get(), verifiedMergeAccountMapperProvider.get());
  }

  public static Module_ProvideMergeAccountRepositoryFactory create(
      Provider<MergeAccountService> serviceProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<VerifiedMergeAccountMapper> verifiedMergeAccountMapperProvider) {
    return new Module_ProvideMergeAccountRepositoryFactory(serviceProvider, encryptionHelperProvider, verifiedMergeAccountMapperProvider);
  }

  public static MergeAccountRepository provideMergeAccountRepository(MergeAccountService service,
      EncryptionHelper encryptionHelper, VerifiedMergeAccountMapper verifiedMergeAccountMapper) {
    MergeAccountRepository repository = Module.INSTANCE.provideMergeAccountRepository(service, encryptionHelper, verifiedMergeAccountMapper);
    // Throws NullPointerException if the module returned null, surfacing the failure here rather
    // than at the repository's first use.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
