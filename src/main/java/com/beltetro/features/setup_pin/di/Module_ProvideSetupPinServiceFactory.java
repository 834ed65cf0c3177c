/*
 * A Dagger factory that supplies a SetupPinService by passing the Retrofit instance from its
 * provider to Module.INSTANCE.provideSetupPinService and checking the result for null. get()
 * fetches Retrofit and calls the module on every call.
 */
package com.beltetro.features.setup_pin.di;

import com.beltetro.features.setup_pin.data.datasource.SetupPinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideSetupPinServiceFactory implements Factory<SetupPinService> {
    private final Provider<Retrofit> retrofitProvider;

    @Override // javax.inject.Provider
    public SetupPinService get() {
        return provideSetupPinService(this.retrofitProvider.get());
    }

    public Module_ProvideSetupPinServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static Module_ProvideSetupPinServiceFactory create(Provider<Retrofit> provider) {
        return new Module_ProvideSetupPinServiceFactory(provider);
    }

    public static SetupPinService provideSetupPinService(Retrofit retrofit) {
        SetupPinService service = Module.INSTANCE.provideSetupPinService(retrofit);
        // A null service from the module throws NullPointerException here instead of being
        // returned.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
