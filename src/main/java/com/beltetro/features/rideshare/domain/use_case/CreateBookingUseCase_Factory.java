/*
 * Builds CreateBookingUseCase instances from a RideShareRepository and a ConverterHelper, supplied
 * by two providers that are queried only when get runs. create wraps the providers, and
 * newInstance is the single place that calls the use case constructor.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateBookingUseCase_Factory implements Factory<CreateBookingUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public CreateBookingUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static CreateBookingUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new CreateBookingUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static CreateBookingUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        // Arguments reach the constructor in the same order they are given here: repository first,
        // then converter.
        return new CreateBookingUseCase(repository, converterHelper);
    }

    @Override
    public CreateBookingUseCase get() {
        // Every call yields a new use case; no instance is cached here.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
