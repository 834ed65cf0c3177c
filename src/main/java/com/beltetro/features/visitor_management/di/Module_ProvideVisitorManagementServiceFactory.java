/*
 * Dagger Factory for VisitorManagementService. get reads the Retrofit provider and passes the
 * instance to Module.INSTANCE.provideVisitorManagementService, then checks the result for null
 * before returning it.
 */
package com.beltetro.features.visitor_management.di;

import com.beltetro.features.visitor_management.data.datasource.remote.VisitorManagementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideVisitorManagementServiceFactory implements Factory<VisitorManagementService> {
    private final Provider<Retrofit> retrofitProvider;

    public Module_ProvideVisitorManagementServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public VisitorManagementService get() {
        // Retrofit is fetched on every call and the factory caches no service, so whether one
        // service instance is reused depends on how this factory is scoped.
        return provideVisitorManagementService(this.retrofitProvider.get());
    }

    public static Module_ProvideVisitorManagementServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new Module_ProvideVisitorManagementServiceFactory(retrofitProvider);
    }

    public static VisitorManagementService provideVisitorManagementService(Retrofit retrofit) {
        VisitorManagementService service = Module.INSTANCE.provideVisitorManagementService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
