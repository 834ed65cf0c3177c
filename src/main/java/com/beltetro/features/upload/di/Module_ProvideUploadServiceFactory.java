/*
 * Dagger Factory that turns a Retrofit instance into an UploadService by passing it to
 * Module.INSTANCE.provideUploadService. The Retrofit provider is resolved again on each get call.
 */
package com.beltetro.features.upload.di;

import com.beltetro.features.upload.data.datasource.remote.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideUploadServiceFactory implements Factory<UploadService> {
    private final Provider<Retrofit> retrofitProvider;

    public Module_ProvideUploadServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public UploadService get() {
        return provideUploadService(this.retrofitProvider.get());
    }

    public static Module_ProvideUploadServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new Module_ProvideUploadServiceFactory(retrofitProvider);
    }

    public static UploadService provideUploadService(Retrofit retrofit) {
        UploadService service = Module.INSTANCE.provideUploadService(retrofit);
        // A null service from the module method fails here with NullPointerException, not later at
        // whichever call site first uses it.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
