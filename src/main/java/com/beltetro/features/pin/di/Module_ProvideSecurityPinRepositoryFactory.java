/*
 * Dagger factory that builds a SecurityPinRepository by delegating to provideSecurityPinRepository
 * on the Module singleton. It keeps four providers: service, converter helper, encryption helper
 * and Gson. On each get it pulls one value from each and forwards them in that fixed order. The
 * static provideSecurityPinRepository can also be called directly with concrete dependencies, and
 * either path checks the result with Preconditions.checkNotNullFromProvides.
 */
package com.beltetro.features.pin.di;

import com.google.gson.Gson;
import com.beltetro.features.pin.data.datasource.SecurityPinService;
import com.beltetro.features.pin.domain.repository.SecurityPinRepository;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideSecurityPinRepositoryFactory implements Factory<SecurityPinRepository> {
  private final Provider<SecurityPinService> serviceProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<Gson> gsonProvider;

  public Module_ProvideSecurityPinRepositoryFactory(Provider<SecurityPinService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider, Provider<Gson> gsonProvider) {
    this.serviceProvider = serviceProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SecurityPinRepository get() {
    // Each get asks every provider again, so whether these dependencies are shared or fresh
    // depends on how the providers are scoped, not on this factory.
    return provideSecurityPinRepository(serviceProvider.get(), converterHelperProvider.get(), encryptionHelperProvider.get(), gsonProvider.get());
  }

  public static Module_ProvideSecurityPinRepositoryFactory create(
      Provider<SecurityPinService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<EncryptionHelper> encryptionHelperProvider, Provider<Gson> gsonProvider) {
    return new Module_ProvideSecurityPinRepositoryFactory(serviceProvider, converterHelperProvider, encryptionHelperProvider, gsonProvider);
  }

  public static SecurityPinRepository provideSecurityPinRepository(SecurityPinService service,
      ConverterHelper converterHelper, EncryptionHelper encryptionHelper, Gson gson) {
    // A null from the module method fails here with an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideSecurityPinRepository(service, converterHelper, encryptionHelper, gson));
  }
}
