/*
 * Dagger Factory that builds an UploadRepository from an UploadService and a ConverterHelper. On
 * each call, get pulls one instance from each provider and hands both to the static
 * provideUploadRepository, which delegates to Module.INSTANCE and rejects a null result.
 */
package com.beltetro.features.upload.di;

import com.beltetro.features.upload.data.datasource.remote.UploadService;
import com.beltetro.features.upload.domain.repository.UploadRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideUploadRepositoryFactory implements Factory<UploadRepository> {
    private final Provider<UploadService> apiProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public Module_ProvideUploadRepositoryFactory(Provider<UploadService> apiProvider, Provider<ConverterHelper> converterHelperProvider) {
        this.apiProvider = apiProvider;
        this.converterHelperProvider = converterHelperProvider;
    }

    @Override // javax.inject.Provider
    public UploadRepository get() {
        // Both providers are read again on every get, api first; whether the same instances come
        // back each time depends on how those providers are scoped.
        return provideUploadRepository(this.apiProvider.get(), this.converterHelperProvider.get());
    }

    public static Module_ProvideUploadRepositoryFactory create(Provider<UploadService> apiProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new Module_ProvideUploadRepositoryFactory(apiProvider, converterHelperProvider);
    }

    public static UploadRepository provideUploadRepository(UploadService api, ConverterHelper converterHelper) {
        UploadRepository repository = Module.INSTANCE.provideUploadRepository(api, converterHelper);
        // Throws NullPointerException if the module method returned null, so get never hands out a
        // null repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
