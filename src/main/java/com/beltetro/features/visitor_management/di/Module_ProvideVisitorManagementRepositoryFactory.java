/*
 * Dagger Factory that binds the VisitorManagementRepository interface by calling
 * Module.INSTANCE.provideVisitorManagementRepository with a service taken from apiProvider. Unlike
 * the factory for the implementation class, it goes through the module method, so callers of get
 * receive whatever that method returns.
 */
package com.beltetro.features.visitor_management.di;

import com.beltetro.features.visitor_management.data.datasource.remote.VisitorManagementService;
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideVisitorManagementRepositoryFactory implements Factory<VisitorManagementRepository> {
    private final Provider<VisitorManagementService> apiProvider;

    public Module_ProvideVisitorManagementRepositoryFactory(Provider<VisitorManagementService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override // javax.inject.Provider
    public VisitorManagementRepository get() {
        return provideVisitorManagementRepository(this.apiProvider.get());
    }

    public static Module_ProvideVisitorManagementRepositoryFactory create(Provider<VisitorManagementService> apiProvider) {
        return new Module_ProvideVisitorManagementRepositoryFactory(apiProvider);
    }

    public static VisitorManagementRepository provideVisitorManagementRepository(VisitorManagementService api) {
        VisitorManagementRepository repository = Module.INSTANCE.provideVisitorManagementRepository(api);
        // Rejects a null return with NullPointerException before it can be injected anywhere.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
