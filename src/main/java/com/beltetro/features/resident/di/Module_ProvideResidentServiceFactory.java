/*
 * Builds a ResidentService from a Retrofit instance via Module.INSTANCE.provideResidentService. It
 * does this either through the static helper or through get, which first pulls Retrofit from its
 * provider.
 */
package com.beltetro.features.resident.di;

import com.beltetro.features.resident.data.datasource.ResidentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideResidentServiceFactory implements Factory<ResidentService> {
    private final Provider<Retrofit> retrofitProvider;

    public Module_ProvideResidentServiceFactory(Provider<Retrofit> provider) {
        retrofitProvider=provider;
    }

    public static Module_ProvideResidentServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new Module_ProvideResidentServiceFactory(retrofitProvider);
    }

    public static ResidentService provideResidentService(Retrofit retrofit) {
        ResidentService service=Module.INSTANCE.provideResidentService(retrofit);

        // Throws NullPointerException if the module returned null, so a missing service fails here
        // and not at first use.
        Preconditions.checkNotNullFromProvides(service);

        return service;
    }

    @Override
    public ResidentService get() {
        // Retrofit is fetched fresh from the provider on every call.
        return provideResidentService(retrofitProvider.get());
    }
}
