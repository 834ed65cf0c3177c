/*
 * Creates CancelBookingUseCase objects from a RideShareRepository and a ConverterHelper, each
 * taken from its own provider. get fetches both and passes them to newInstance, which calls the
 * constructor. The static create and newInstance let callers build the factory or the use case
 * without going through get.
 */
package com.beltetro.features.rideshare.domain.use_case;

import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelBookingUseCase_Factory implements Factory<CancelBookingUseCase> {
    private final Provider<RideShareRepository> repositoryProvider;
    private final Provider<ConverterHelper> converterHelperProvider;

    public CancelBookingUseCase_Factory(Provider<RideShareRepository> provider, Provider<ConverterHelper> provider2) {
        repositoryProvider=provider;
        converterHelperProvider=provider2;
    }

    public static CancelBookingUseCase_Factory create(Provider<RideShareRepository> repositoryProvider, Provider<ConverterHelper> converterHelperProvider) {
        return new CancelBookingUseCase_Factory(repositoryProvider, converterHelperProvider);
    }

    public static CancelBookingUseCase newInstance(RideShareRepository repository, ConverterHelper converterHelper) {
        return new CancelBookingUseCase(repository, converterHelper);
    }

    @Override
    public CancelBookingUseCase get() {
        // Java evaluates arguments left to right, so the repository is fetched before the
        // converter; each call returns a new use case with no null check.
        return newInstance(repositoryProvider.get(), converterHelperProvider.get());
    }
}
