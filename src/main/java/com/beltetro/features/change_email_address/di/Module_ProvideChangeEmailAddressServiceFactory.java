/*
 * Supplies the ChangeEmailAddressService for Dagger. get obtains a Retrofit instance from its
 * provider, passes it to Module.INSTANCE, and checks the result for null before returning it. The
 * static provide method gives the same result to callers that already hold a Retrofit instance.
 */
package com.beltetro.features.change_email_address.di;

import com.beltetro.features.change_email_address.data.datasource.ChangeEmailAddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideChangeEmailAddressServiceFactory implements Factory<ChangeEmailAddressService> {
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public ChangeEmailAddressService get() {
        // Retrofit is resolved on every call, and this factory keeps no copy of the service it
        // returns.
        return provideChangeEmailAddressService(this.retrofitProvider.get());
    }

    public Module_ProvideChangeEmailAddressServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static Module_ProvideChangeEmailAddressServiceFactory create(Provider<Retrofit> provider) {
        return new Module_ProvideChangeEmailAddressServiceFactory(provider);
    }

    public static ChangeEmailAddressService provideChangeEmailAddressService(Retrofit retrofit) {
        ChangeEmailAddressService service = Module.INSTANCE.provideChangeEmailAddressService(retrofit);
        // A null service fails here with NullPointerException rather than being handed to
        // dependents.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
