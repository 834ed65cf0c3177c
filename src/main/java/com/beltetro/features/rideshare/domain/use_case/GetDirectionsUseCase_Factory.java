/*
 * Creates GetDirectionsUseCase objects from a RideShareRepository and a ConverterHelper. get reads
 * both providers and forwards the results through newInstance to the constructor, and create is a
 * static shortcut for making the factory.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDirectionsUseCase_Factory implements Factory<GetDirectionsUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public GetDirectionsUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static GetDirectionsUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new GetDirectionsUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static GetDirectionsUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        // Passes the two dependencies in constructor order with no null check.
        return new GetDirectionsUseCase(repository, converterHelper);
    }

    @Override
    public GetDirectionsUseCase get() {
        // Repository first, then converter, since Java evaluates arguments left to right; a new
        // use case comes back on every call.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
