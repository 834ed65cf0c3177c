/*
 * Creates RateDriverUseCase objects from a RideShareRepository and a ConverterHelper. The factory
 * keeps one provider for each and reads them only when get runs, then passes the results through
 * newInstance into the use case constructor.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateDriverUseCase_Factory implements Factory<RateDriverUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public RateDriverUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static RateDriverUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new RateDriverUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static RateDriverUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        // Can be called directly to build the use case with chosen dependencies, bypassing the
        // providers.
        return new RateDriverUseCase(repository, converterHelper);
    }

    @Override
    public RateDriverUseCase get() {
        // Fetches the repository, then the converter, and returns a new use case on every call.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
