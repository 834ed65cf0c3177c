/*
 * A Dagger factory that supplies a SetupPinRepository. It takes a SetupPinService and an
 * EncryptionHelper from its two providers and passes them to
 * Module.INSTANCE.provideSetupPinRepository. get() asks both providers and calls the module again
 * on every call.
 */
package com.beltetro.features.setup_pin.di;

import com.beltetro.features.setup_pin.data.datasource.SetupPinService;
import com.beltetro.features.setup_pin.domain.repository.SetupPinRepository;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideSetupPinRepositoryFactory implements Factory<SetupPinRepository> {
    private final Provider<EncryptionHelper> encryptionHelperProvider;
    private final Provider<SetupPinService> serviceProvider;

    @Override // javax.inject.Provider
    public SetupPinRepository get() {
        return provideSetupPinRepository(this.serviceProvider.get(), this.encryptionHelperProvider.get());
    }

    /**
     * provider is the source of the service and provider2 the source of the encryption helper;
     * their type arguments differ, so swapping them does not compile.
     */
    public Module_ProvideSetupPinRepositoryFactory(Provider<SetupPinService> provider, Provider<EncryptionHelper> provider2) {
        this.serviceProvider = provider;
        this.encryptionHelperProvider = provider2;
    }

    public static Module_ProvideSetupPinRepositoryFactory create(Provider<SetupPinService> provider, Provider<EncryptionHelper> provider2) {
        return new Module_ProvideSetupPinRepositoryFactory(provider, provider2);
    }

    /**
     * Static form that needs no factory instance. The module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SetupPinRepository provideSetupPinRepository(SetupPinService setupPinService, EncryptionHelper encryptionHelper) {
        SetupPinRepository repository = Module.INSTANCE.provideSetupPinRepository(setupPinService, encryptionHelper);
        // Throws NullPointerException if the module returned null, so a null repository is never
        // returned from this method.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
